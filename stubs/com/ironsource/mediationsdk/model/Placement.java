// Stand-in for the ironSource LevelPlay SDK: no ads are ever served.
package com.ironsource.mediationsdk.model;

/** A rewarded placement; this stand-in never rewards. */
public class Placement {
}
