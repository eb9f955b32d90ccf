/*
 * Receives the result of a status upload started in LocationRepository.scheduleUpdate.
 * Subscription and success are ignored, and an error is only printed, so a failed upload is
 * neither retried nor reported.
 */
package com.prisavia.location.data.repositories;

/**
 * Observer of a status upload that prints errors.
 */
public class LoggingObserver implements io.reactivex.rxjava3.core.SingleObserver<Object> {

    private final LocationRepository repository;

    public LoggingObserver(LocationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Object response) {
    }

    @Override
    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable error) {
        error.printStackTrace();
    }
}
