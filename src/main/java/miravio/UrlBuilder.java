/*
 * Joins a host and a service name into a plain http URL with no port.
 */
package miravio;

/**
 * Builds the URL of a service on this machine. The host is the system property app.host,
 * localhost when it is not set.
 */
public class UrlBuilder {

    private String serviceName;

    public UrlBuilder(String serviceName) {
        this.serviceName = serviceName;
    }

    public String build() {
        String host = System.getProperty("app.host", "localhost");
        return "http://" + host + "/" + serviceName;
    }
}
