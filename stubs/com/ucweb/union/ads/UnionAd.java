// Stand-in for the UC Union ads SDK's UnionAd (only a listener parameter type).
package com.ucweb.union.ads;

public class UnionAd {
}
