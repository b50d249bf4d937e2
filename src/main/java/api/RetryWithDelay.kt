package api

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

// For retryWhen: resubscribes up to maxRetries times, each after delayMillis; then passes the error on.
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Int) :
    Function<Observable<out Throwable>, ObservableSource<*>> {

    private var retryCount = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retryCount <= maxRetries) Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
            else Observable.error<Any>(error)
        }
}
