/*
 * Runnable that, whenever it runs, finishes the held initializer's initialization by passing it
 * null.
 */
package ads.client;

final class InitializeTask implements Runnable
{
    private final MobileAdsInitializer initializer;

    // The string argument is not used.
    InitializeTask(MobileAdsInitializer initializer, String packageName)
    {
        this.initializer = initializer;
    }

    @Override
    public final void run()
    {
        this.initializer.finishInitialization(null);
    }
}
