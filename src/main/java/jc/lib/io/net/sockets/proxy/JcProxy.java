package jc.lib.io.net.sockets.proxy;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

/** The proxies the operating system defines. */
public class JcProxy {
	private JcProxy() {}

	/** @return the system's proxies for pURI ([DIRECT] if there is none) */
	public static List<Proxy> getProxies(final URI pURI) {
		// This is a JVM-wide property. The default selector reads it only when it is first
		// created.
		System.setProperty("java.net.useSystemProxies", "true");
		return ProxySelector.getDefault().select(pURI);
	}
}
