// Stand-in for the ironSource LevelPlay SDK: no ads are ever served.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Details of a served ad; this stand-in never serves one. */
public class AdInfo {
}
