package com.dordero.mobi2fun.lionkingdom;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JSONParser {

	// HTTP GET of the url; the body is returned as text (UTF-8)
	public String getStringFromUrl(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
