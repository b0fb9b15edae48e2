package jc.lib.java.lang.exceptions.io.http;

/** An exception that maps to an HTTP client error status (4xx). */
public interface JcIHttpClientException {
	int getHttpErrorCode();
}
