/*
 * Base activity that gets its ViewModel from the subclass's first type argument and sets the
 * data-binding layout given to the constructor. It then calls initView and createObserve, in that
 * order.
 */
package com.movie.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMBActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) :
    AppCompatActivity() {
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        // The view model exists before the layout is set, so initView can use both.
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        initView(savedInstanceState)
        // This runs after initView, so observers find the views already set up.
        createObserve()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {}
}
