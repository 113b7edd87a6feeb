package braralor.member39514.all_data;

public class Config {
    /**
     * The shared base address for server calls. The scheme is plain HTTP.
     */
    public static final String SERVER_URL="http://cpanel.vendor.example";
}
