package http.interceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class ProceedInterceptor implements Interceptor {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final ProceedInterceptor instance = new ProceedInterceptor();

    private ProceedInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Assumes the chain is OkHttp's RealInterceptorChain. Any other Chain implementation
        // throws ClassCastException here.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        return RealInterceptorChain.e(realInterceptorChain, 0, realInterceptorChain.f().u(realInterceptorChain), null, 0, 0, 0, 61, null).proceed(realInterceptorChain.j());
    }
}
