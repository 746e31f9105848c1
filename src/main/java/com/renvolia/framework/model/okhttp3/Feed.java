package com.renvolia.framework.model.okhttp3;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Observable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xml.sax.InputSource;

/**
 * An XML document fetched over HTTP, once or every update interval, on a background thread. Each
 * fetch is handed to parseData, which parses it and notifies the observers. A failed fetch reaches
 * parseData as a document whose reading throws the failure, so each feed treats it as it treats
 * an unreadable document.
 */
public class Feed extends Observable {

    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    protected DocumentBuilder builder;

    private String url;
    private int updateInterval = 0;
    private ScheduledExecutorService executor;

    public Feed() {
        try {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Milliseconds between fetches; 0 fetches once. */
    public void setUpdateInterval(int ms) {
        updateInterval = ms;
    }

    /** Fetches now and then every update interval, until stopFeed. */
    public synchronized void startFeed() {
        stopFeed();
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Feed " + url);
            thread.setDaemon(true);
            return thread;
        });
        if (updateInterval > 0) {
            executor.scheduleWithFixedDelay(this::update, 0, updateInterval, TimeUnit.MILLISECONDS);
        } else {
            executor.execute(this::update);
        }
    }

    public synchronized void stopFeed() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Parses one fetched document and notifies the observers. */
    public void parseData(InputSource inputSource) {
    }

    /** Fetches the document at the feed's URL; throws on a network failure or an HTTP error. */
    public InputSource fetch() throws IOException {
        if (url == null) throw new IOException("no feed URL");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + url);
            return new InputSource(new ByteArrayInputStream(response.body().bytes()));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private void update() {
        InputSource source;
        try {
            source = fetch();
        } catch (IOException e) {
            source = new InputSource(new FailedStream(e));
        }
        parseData(source);
    }

    /** A document that could not be fetched: reading it throws the fetch's failure. */
    private static class FailedStream extends InputStream {
        private final IOException failure;

        FailedStream(IOException failure) {
            this.failure = failure;
        }

        @Override
        public int read() throws IOException {
            throw new IOException(failure.getMessage(), failure);
        }
    }
}
