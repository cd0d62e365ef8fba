/*
 * Accessor that wraps the base request factory with interceptors when any are present, so requests
 * created by HttpAccessor pass through them.
 */
package http;

import java.util.List;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.InterceptingClientHttpRequestFactory;

import util.CollectionChecks;

public abstract class InterceptingHttpAccessor extends HttpAccessor {

    private List<ClientHttpRequestInterceptor> interceptors;

    @Override
    public ClientHttpRequestFactory getRequestFactory() {
        ClientHttpRequestFactory requestFactory = super.getRequestFactory();
        // A new wrapper is built on every call; when the list is empty the base factory comes back
        // unchanged.
        if (!CollectionChecks.isEmpty(getInterceptors())) {
            return new InterceptingClientHttpRequestFactory(requestFactory, getInterceptors());
        }
        return requestFactory;
    }

    public List<ClientHttpRequestInterceptor> getInterceptors() {
        return this.interceptors;
    }
}
