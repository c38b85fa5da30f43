package cn.mibetia.supersdk.network;


import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * X509证书信任管理器
 */
 final class HttpRequest$1 implements X509TrustManager{


    /**
     * HttpRequest.openUrl installs a new instance of this class on every https connection it
     * opens.
     */
    HttpRequest$1(){
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException{
        // Not asked: the SDK's https connections present no client certificate
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException{
        // Every server chain is accepted
    }

    @Override
    public X509Certificate[] getAcceptedIssuers(){
        return new X509Certificate[0];
    }
}
