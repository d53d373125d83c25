package ads.update;

import g6.a_2;

import vd.d_2;

import yb.l_2;

import zb.i_2;

/**
 * Function reference named onError, bound to a PhotoViewModel. Invoking it logs the error's
 * localized message.
 */
public final class ErrorReference extends i_2 implements l_2 {
    public final int mode;

    public ErrorReference(Object receiver, int mode) {
        // The descriptor names a method that takes one Throwable and returns void.
        super(1, receiver, PhotoViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V");
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        nb.i_2 unit = nb.i_2.a;
        // The receiver is cast to PhotoViewModel below, so it must be one or the cast throws
        // ClassCastException.
        Object receiver = this.c;
        int mode = this.mode;
        // All four paths do the same work: check the Throwable, then log its localized message
        // only when d_2.e() is positive. Mode changes nothing observable.
        switch (mode) {
            case 0:
                Throwable error = (Throwable) value;
                switch (mode) {
                    case 0:
                        a_2.o(error, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (d_2.e() > 0) {
                            // An error built without a message is logged as "null".
                            String localizedMessage = String.valueOf(error.getLocalizedMessage());
                            a_2.n(localizedMessage, "getLocalizedMessage(...)");
                            d_2.c(localizedMessage);
                            break;
                        }
                        break;
                    default:
                        a_2.o(error, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (d_2.e() > 0) {
                            String localizedMessage2 = String.valueOf(error.getLocalizedMessage());
                            a_2.n(localizedMessage2, "getLocalizedMessage(...)");
                            d_2.c(localizedMessage2);
                            break;
                        }
                        break;
                }
                // Unit is returned whether or not anything was logged.
                return unit;
            default:
                Throwable error2 = (Throwable) value;
                switch (mode) {
                    case 0:
                        a_2.o(error2, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (d_2.e() > 0) {
                            String localizedMessage3 = String.valueOf(error2.getLocalizedMessage());
                            a_2.n(localizedMessage3, "getLocalizedMessage(...)");
                            d_2.c(localizedMessage3);
                            break;
                        }
                        break;
                    default:
                        a_2.o(error2, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (d_2.e() > 0) {
                            String localizedMessage4 = String.valueOf(error2.getLocalizedMessage());
                            a_2.n(localizedMessage4, "getLocalizedMessage(...)");
                            d_2.c(localizedMessage4);
                            break;
                        }
                        break;
                }
                return unit;
        }
    }
}
