/*
 * Opens the exchange for the current call, then passes the same request down a copy of the chain
 * that carries that exchange, and returns the response from the rest of the chain. The constructor
 * is private, so the static instance is the only one.
 */
package http.interceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class ProceedInterceptor implements Interceptor {
    public static final ProceedInterceptor instance = new ProceedInterceptor();

    private ProceedInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Only OkHttp's own chain type works here; any other Chain implementation throws
        // ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Exchange exchange = realInterceptorChain.getCall$okhttp().initExchange$okhttp(realInterceptorChain);
        // copy$okhttp$default is synthetic, which javac cannot name, so it is called by reflection.
        RealInterceptorChain connectedChain;
        try {
            // The trailing int mask tells this default-argument bridge which arguments keep the
            // chain's own values; an exception thrown inside copy also lands in the catch, wrapped
            // in InvocationTargetException.
            connectedChain = (RealInterceptorChain) RealInterceptorChain.class.getMethod("copy$okhttp$default",
                    RealInterceptorChain.class, int.class, Exchange.class, Request.class, int.class, int.class, int.class, int.class, Object.class)
                    .invoke(null, realInterceptorChain, 0, exchange, null, 0, 0, 0, 61, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return connectedChain.proceed(realInterceptorChain.getRequest$okhttp());
    }
}
