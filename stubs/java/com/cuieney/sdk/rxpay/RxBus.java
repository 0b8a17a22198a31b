// Stand-in for RxPay's RxBus (com.cuieney.sdk.rxpay), not the library: an RxJava 2 event bus
// (RxBus.Companion.getDefault(), as the Kotlin original is reached from Java). RxPay's stand-in
// does not listen to it, so a posted PaymentStatus changes no payment answer.
package com.cuieney.sdk.rxpay;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    public static final Companion Companion = new Companion();
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static final class Companion {
        private Companion() {
        }

        public RxBus getDefault() {
            return DEFAULT;
        }
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
