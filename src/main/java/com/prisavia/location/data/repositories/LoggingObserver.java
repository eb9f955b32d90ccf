package com.prisavia.location.data.repositories;

/**
 * Observer of a status upload that prints errors.
 */
public class LoggingObserver implements i4.u0_2<Object> {

    private final LocationRepository repository;

    public LoggingObserver(LocationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(@h4.f_2 j4.f_2 d) {
    }

    @Override
    public void onSuccess(@h4.f_2 Object response) {
    }

    @Override
    public void onError(@h4.f_2 Throwable error) {
        error.printStackTrace();
    }
}
