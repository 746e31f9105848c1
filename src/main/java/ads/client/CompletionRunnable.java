/*
 * Runnable that calls onComplete(null) on the MobileAdsInitializer it was built with.
 */
package ads.client;

final class CompletionRunnable implements Runnable {
    private final MobileAdsInitializer owner;

    CompletionRunnable(MobileAdsInitializer mobileAdsInitializer, String name) {
        this.owner = mobileAdsInitializer;
    }

    @Override
    public final void run() {
        this.owner.onComplete(null);
    }
}
