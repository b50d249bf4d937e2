package observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subclasses handle only the values, the error and the end.
 * Written in Java so that subclasses may take the value and the error as nullable.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public abstract void onNext(@Nullable T t);

    @Override
    public abstract void onError(@Nullable Throwable e);
}
