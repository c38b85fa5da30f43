package cn.mibetia.supersdk.network;

import com.bangcle.andJni.JniLib1563348746;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * X509证书信任管理器
 */
 final class HttpRequest$1 implements X509TrustManager{


    HttpRequest$1(){
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException{
        JniLib1563348746.cV(new Object[]{this, chain, authType, 202});
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException{
        JniLib1563348746.cV(new Object[]{this, chain, authType, 203});
    }

    @Override
    public X509Certificate[] getAcceptedIssuers(){
        return (X509Certificate[])JniLib1563348746.cL(new Object[]{this, 204});
    }
}
