// Stand-in for the UC Union ads SDK's AdError (only a listener parameter type).
package com.ucweb.union.ads;

public class AdError {
}
