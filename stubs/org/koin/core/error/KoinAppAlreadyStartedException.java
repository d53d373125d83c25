// Stand-in for Koin's KoinAppAlreadyStartedException, part of the DI stand-in. (The served Koin's
// class is a checked exception; the app throws it unchecked from onCreate, as compiled Kotlin may.)
package org.koin.core.error;

public final class KoinAppAlreadyStartedException extends RuntimeException {
    public KoinAppAlreadyStartedException(String message) {
        super(message);
    }
}
