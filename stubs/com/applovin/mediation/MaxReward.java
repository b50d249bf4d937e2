// Stand-in for the AppLovin MAX SDK: no ads are ever served.
package com.applovin.mediation;

/** The reward of a rewarded ad; this stand-in never grants one. */
public interface MaxReward {
}
