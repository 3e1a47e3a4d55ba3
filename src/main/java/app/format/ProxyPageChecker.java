package app.format;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public final class ProxyPageChecker
{
    private String proxyHost;
    private int proxyPort;
    private Proxy.Type proxyType;
    private URLConnection connection;
    private URL url;
    private String line;
    private BufferedReader reader;

    public final boolean pageDoesNotContain(String siteURL,String searchText)
    {
        this.proxyHost="";
        this.proxyPort=0;
        System.setProperty("java.net.useSystemProxies","true");
        List<Proxy> proxies=null;
        try
        {
            // The proxy list is looked up for a generic http URI, not for siteURL.
            proxies=ProxySelector.getDefault().select(new URI("http://foo/bar"));
        }
        catch (URISyntaxException e)
        {
        }
        if (proxies!=null)
            for (Proxy proxyConfig:proxies)
            {
                this.proxyType=proxyConfig.type();
                InetSocketAddress address=(InetSocketAddress)proxyConfig.address();
                // A DIRECT entry has no address, which leaves proxyHost empty and causes a direct
                // connection below.
                if (address==null)
                {
                    this.proxyHost="";
                    this.proxyPort=0;
                }
                else
                {
                    this.proxyHost=address.getHostName();
                    // This sets a JVM-wide system property, not just a setting for this
                    // connection.
                    System.setProperty("http.proxyHost",address.getHostName());
                    this.proxyPort=address.getPort();
                }
            }
        try
        {
            String text;
            url=new URL(siteURL);
            if (!this.proxyHost.equals(""))
            {
                Proxy proxy=new Proxy(this.proxyType,
                                      new InetSocketAddress(this.proxyHost,this.proxyPort));
                connection=url.openConnection(proxy);
            }
            else
                connection=url.openConnection();
            reader=new BufferedReader(new InputStreamReader(connection.getInputStream()));
            line=reader.readLine();
            text="";
            while (line!=null)
            {
                // readLine strips line terminators, so the lines are joined directly. A search
                // string that spans a line break is never matched.
                text=text+line;
                line=reader.readLine();
            }
            boolean absent=!text.contains(searchText);
            reader.close();
            return absent;
        }
        catch (Exception e)
        {
            // Any failure, including a bad URL or a failed connection, reports false, the same as
            // when the string is found.
            return false;
        }
        finally
        {
            // The page's stream is closed on the failure path too; closing it twice does nothing.
            try
            {
                if (reader!=null)
                    reader.close();
            }
            catch (Exception e)
            {
            }
        }
    }
}
