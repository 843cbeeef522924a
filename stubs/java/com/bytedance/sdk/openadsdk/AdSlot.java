// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk.AdSlot), an ad service that is not rebuilt:
// the type of an ad request; nothing is requested.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
