/*
 * Base for HTTP clients that holds a replaceable request factory and creates requests through
 * getRequestFactory, logging each one at debug level.
 */
package http;

import android.util.Log;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.l_2;

import util.Checks;

public abstract class HttpAccessor {

    private static final String TAG = "a";

    /**
     * Default factory, used until setRequestFactory replaces it.
     */
    private ClientHttpRequestFactory requestFactory = new l_2();

    protected HttpAccessor() {
    }

    protected ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) throws IOException {
        // Goes through getRequestFactory rather than the field, so a subclass that overrides it,
        // such as InterceptingHttpAccessor, changes every request built here.
        ClientHttpRequest createRequest = getRequestFactory().createRequest(uri, httpMethod);
        // Level 3 is Android's DEBUG; the message string is only built when that level is enabled
        // for the tag.
        if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, "Created " + httpMethod.name() + " request for \"" + uri + "\"");
        }
        return createRequest;
    }

    public ClientHttpRequestFactory getRequestFactory() {
        return this.requestFactory;
    }

    public void setRequestFactory(ClientHttpRequestFactory requestFactory) {
        Checks.notNull(requestFactory, "'requestFactory' must not be null");
        this.requestFactory = requestFactory;
    }
}
