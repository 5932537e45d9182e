package m2;

/**
 * Stand-in for the ad service's ad info, which the ads SDK makes: c() is the placement id and d()
 * the ad unit id.
 */
public class c_2 {
    private final String placementId;
    private final String adUnitId;

    public c_2(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    public String c() {
        return placementId;
    }

    public String d() {
        return adUnitId;
    }
}
