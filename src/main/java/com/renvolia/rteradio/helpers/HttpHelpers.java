/*
 * Sends an HTTP HEAD request to a URL and returns the value of the first response header with the
 * requested name, or null when there is no response or no such header. When the shared settings
 * hold both a username and a password, the request carries a Basic Authorization header built from
 * them. Redirects are turned off, so the headers come from the first response and are not read
 * from a followed target. Each call builds its own client and shuts its connection manager down
 * before returning, so calls share no connection state.
 */
package com.renvolia.rteradio.helpers;

import android.util.Base64;

import com.renvolia.framework.model.okhttp3.SharedSettingsManager;
import com.renvolia.framework.utils.Log;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpHelpers {

	/**
	 * Both limits are 10000 ms, or 10 seconds: one bounds the wait for the TCP connect and the
	 * other bounds each socket read.
	 */
	private static final int SOCKET_TIMEOUT = 10000; // milliseconds
	private static final int CONNECTION_TIMEOUT = 10000; // milliseconds

	public static String getResponseHeader(String url, String headerName) throws Exception {
		// A malformed url fails here with URISyntaxException, before any network work.
		final URI uri = new URI(url);
		try {
			InetAddress.getByName(uri.getHost());
		} catch (final UnknownHostException e) {
			// an unresolvable host is left for the request itself to fail on
		}
		final HttpHead request = new HttpHead(uri);

		if (SharedSettingsManager.getInstance().getConfigUsername() != null
				&& SharedSettingsManager.getInstance().getConfigPassword() != null) {
			// The credentials are joined as "username:password" and encoded with NO_WRAP so that
			// no line break ends up in the header value.
			request.setHeader("Authorization", "Basic " + Base64.encodeToString((SharedSettingsManager.getInstance().getConfigUsername() + ":"
					+ SharedSettingsManager.getInstance().getConfigPassword()).getBytes(), Base64.NO_WRAP));
		}

		final BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);

		// With redirects off, a 3xx response's own headers, such as Location, can be read.
		HttpClientParams.setRedirecting(httpParameters, false);

		// Execute the request. The client's connections are closed once its header is read.
		final HttpClient httpclient = new DefaultHttpClient(httpParameters);
		try {
			final HttpResponse response = httpclient.execute(request);

			if (response != null) {
				final Header header = response.getFirstHeader(headerName);
				if (header != null) {
					return header.getValue();
				}
			} else {
				Log.e("getResponseHeader: " + url + " not found");
			}
		} finally {
			// This runs on both the return and the exception paths, after the header value has
			// already been read.
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}
}
