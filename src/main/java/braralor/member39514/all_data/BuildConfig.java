package braralor.member39514.all_data;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
