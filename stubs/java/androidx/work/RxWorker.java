// Stand-in for androidx.work.RxWorker (work-rxjava2 is not served): a ListenableWorker whose work
// is the RxJava 2 Single returned by createWork(), subscribed on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private final Object mLock = new Object();
    private Disposable mDisposable;
    private boolean mStopped;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        final Scheduler scheduler = getBackgroundScheduler();
        createWork()
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        synchronized (mLock) {
                            mDisposable = d;
                            if (mStopped) {
                                d.dispose();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Result result) {
                        future.set(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        future.setException(e);
                    }
                });
        // Cancelling this future does not dispose the subscription; only onStopped does. The
        // library's RxWorker also disposes the Single when its future is cancelled.
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        synchronized (mLock) {
            mStopped = true;
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }
    }
}
