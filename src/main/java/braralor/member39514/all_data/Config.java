package braralor.member39514.all_data;

public class Config {
    /**
     * The shared base address for server calls. The scheme is plain HTTP. Tests and the start point it at
     * the server stand-in.
     */
    public static String SERVER_URL="http://cpanel.vendor.example";
}
