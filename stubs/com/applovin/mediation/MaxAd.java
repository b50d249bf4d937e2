// Stand-in for the AppLovin MAX SDK: no ads are ever served.
package com.applovin.mediation;

/** An ad that was loaded; this stand-in never loads one. */
public interface MaxAd {
}
