/*
 * Tests the Sonuc result screen. It shows the stored puan and the question count. When all thirty
 * questions are done, kaydet sends one GET request with the device id, the typed name and the
 * score, off the main thread, and then returns to Main. Otherwise kaydet only shows a toast. The
 * setup records each request that reaches the loopback listener, lets the test wait for it through
 * the latch, and records the thread that asked the proxy selector.
 */
package com.dalvivan.zeka.testi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SonucTest extends ZekaTest {

	private HttpServer scoreServer;
	/**
	 * The request targets in arrival order. Because the request goes through a proxy, each one
	 * holds the full absolute URL.
	 */
	private final List<String> requests = new ArrayList<String>();
	/**
	 * Released by the first answered request, so the test can wait for the background call.
	 */
	private final CountDownLatch answered = new CountDownLatch(1);
	private final ProxySelector proxies = ProxySelector.getDefault();
	/** The thread that asked for the score server's address, as every HTTP request does. */
	private volatile Thread caller;

	/** A loopback listener stands in for the score server, reached as the JVM's HTTP proxy. */
	@Before
	public void scoreServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for http.proxyPort.
		scoreServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		scoreServer.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			// A length of -1 sends the 200 status with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			answered.countDown();
		});
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				caller = Thread.currentThread();
				return proxies.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				proxies.connectFailed(uri, address, e);
			}
		});
		scoreServer.start();
		// These properties make the default selector return the loopback listener as the proxy for
		// every http URL.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(scoreServer.getAddress().getPort()));
	}

	@After
	public void stopScoreServer() {
		// Restores the JVM-wide proxy state so later tests make no requests through this listener.
		ProxySelector.setDefault(proxies);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		scoreServer.stop(0);
	}

	@Test
	public void kaydetSendsTheFinishedScoreThenGoesToMain() throws InterruptedException {
		store(30, 1234);
		// Robolectric has no device id: the test gives one.
		Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ANDROID_ID, "cihaz42");
		Main main = start(Main.class);
		click(main, R.id.sonuc);
		Sonuc sonuc = start(Sonuc.class, next(main, Sonuc.class));
		assertEquals("1234", ((TextView) sonuc.findViewById(R.id.sonpuan)).getText().toString());
		// Stored level 30 gives the count 30/30.
		assertEquals("Soru : 30/30", ((TextView) sonuc.findViewById(R.id.durum)).getText().toString());

		((EditText) sonuc.findViewById(R.id.adsoyad)).setText("Ayşe Yılmaz");
		click(sonuc, R.id.kaydet);

		// A device refuses network calls on the main thread.
		assertTrue(answered.await(5, TimeUnit.SECONDS));
		// The thread that looked up the proxy for the request is not the test's main thread.
		assertNotSame(Thread.currentThread(), caller);
		assertEquals(1, requests.size());
		// The query holds the device id, the typed name URL-encoded as UTF-8 with spaces as +, and
		// the stored puan 1234.
		assertEquals("http://www.quizscores.example/risk/kaydet_zeki.php?device=cihaz42&kim=Ay%C5%9Fe+Y%C4%B1lmaz&skor=1234", requests.get(0));
		// Runs the main-looper work left after the request, so the move to Main has happened
		// before it is checked.
		idle(50);
		next(sonuc, Main.class);
	}

	@Test
	public void backGoesToMain() {
		Sonuc sonuc = start(Sonuc.class);
		sonuc.onBackPressed();
		next(sonuc, Main.class);
	}

	@Test
	public void kaydetBeforeAllThirtyOnlyWarns() {
		// Level 29 is one short of thirty, so kaydet must not send the score.
		store(29, 500);
		Sonuc sonuc = start(Sonuc.class);
		click(sonuc, R.id.kaydet);
		// A full second passes so that any request or screen change would have shown up before the
		// checks.
		idle(1000);

		assertEquals("Tüm soruları çözmelisiniz!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, requests.size());
		assertNull(shadowOf(sonuc).getNextStartedActivity());
	}
}
