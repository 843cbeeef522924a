// Stand-in for GDT's splash ad (an ad service that is not rebuilt): the oldest splash page only holds
// one; no splash ad is ever requested or shown.
package com.qq.e.ads.splash;

public class SplashAD {
}
