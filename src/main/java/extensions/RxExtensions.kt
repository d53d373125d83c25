@file:JvmName("RxExtensions")

package extensions

import app.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Runs the work on the io scheduler and delivers its result on the main thread. */
fun <T : Any> applySchedulers(single: Single<T>, schedulers: SchedulerProvider): Single<T> =
    single.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())

fun applySchedulers(completable: Completable, schedulers: SchedulerProvider): Completable =
    completable.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
