/*
 * Fragment counterpart of the activity base. onCreateView builds the ViewModel from the subclass's
 * first type argument and inflates the binding without attaching it. onViewCreated then ties the
 * binding to the view's lifecycle and calls initView and createObserve, in that order.
 */
package com.movie.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMBFragment<VM : BaseViewModel, DB : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    lateinit var mBinding: DB
    lateinit var mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // ViewModelProvider(this) scopes the model to the fragment, so it outlives a destroyed
        // view, while mBinding is replaced each time a view is created.
        mViewModel = ViewModelProvider(this).get(vmClass)
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner, not the fragment, is used so that bound LiveData stops
        // updating once the view is destroyed, even while the fragment lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
        createObserve()
    }

    abstract fun initView()

    open fun createObserve() {}
}
