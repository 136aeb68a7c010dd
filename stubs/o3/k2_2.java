// Stand-in for the ads SDK's initialization callback of MobileAdsSettingManager.
package o3;

public final class k2_2 { public k2_2(l2_2 manager) {} }
