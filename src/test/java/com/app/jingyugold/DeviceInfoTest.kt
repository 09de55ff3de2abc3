package com.app.jingyugold

import android.content.Intent
import android.net.DhcpInfo
import android.os.BatteryManager
import android.os.Environment
import android.telephony.TelephonyManager
import android.util.Base64
import com.dx.mobile.risk.device.DeviceInfoCollector.*
import com.sun.net.httpserver.*
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.zip.GZIPInputStream
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class DeviceInfoTest : AppTest() {
    @Before fun internet() = shadowOf(app).grantPermissions("android.permission.INTERNET")
    private fun <S : HttpServer> S.echo() = apply {
        createContext("/") { e ->
            val b = (e.requestMethod + e.requestURI + String(e.requestBody.readBytes())).toByteArray()
            e.sendResponseHeaders(200, b.size.toLong()); e.responseBody.use { it.write(b) }
        }
        start()
    }

    @Test @Config(qualifiers = "w400dp-h700dp-mdpi") fun infoJson() {
        ShadowBuild.setModel("JY-1")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42))
        shadowOf(telephonyManager).run { setSimOperator("46000"); setSimState(TelephonyManager.SIM_STATE_READY) }
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { gateway = 0x0101A8C0 })
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).run { setSSID("home"); setFrequency(5180) } })
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setIsExternalStorageEmulated(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 10)
        assertEquals("400x700", JSONObject(getScreenInfo())["K111"])
        assertEquals("JY-1", JSONObject(getBuildInfo())["K18"])
        assertEquals("42", JSONObject(getBatteryInfo())["K93"])
        val kb = File("/proc/meminfo").readLines()[0].split(Regex(" +"))[1].toLong()
        JSONObject(getMemoryInfo()).run { assertTrue(getString("K66").startsWith("${kb * 1024},")); assertEquals("40960,409600", get("K67")) }
        assertEquals(1, getStorageState())
        JSONObject(getSimNetworkInfo()).run { assertEquals("46000", get("K504")); assertEquals("5", get("K251")) }
        JSONObject(getWifiInfo()).run { assertEquals("home", get("K78")); assertEquals("5GHz", get("K1806")); assertEquals("192.168.1.1", get("K255")) }
    }

    @Test fun appList() {
        val a = JSONArray(GZIPInputStream(Base64.decode(getAppList(), Base64.URL_SAFE).inputStream()).reader().readText())
        assertTrue((0 until a.length()).any { a.getJSONObject(it)["packageName"] == app.packageName })
    }

    @Test fun http() {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).echo()
        val url = "http://127.0.0.1:${s.address.port}/"
        assertEquals("GET/a", String(request(MODE_GET, url + "a", null, false, "json")))
        assertEquals("POST/bc", String(request(MODE_POST, url + "b", "c".toByteArray(), false, "")))
        requestAsync(MODE_POST, url + "d", "e".toByteArray(), true, "json")
        waitFor { getState() == "POST/de" }
        requestAsync(MODE_GET, url + "f", null, false, "")
        waitFor { getState() == "GET/f" }
        s.stop(0)
    }

    @Test fun https() {
        fun body(cn: String, strict: Boolean): String? {
            val f = File.createTempFile("key", ".p12").apply { delete() }
            val p = "secret"
            ProcessBuilder("keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=$cn",
                "-ext", "san=ip:127.0.0.1", "-keystore", f.path, "-storepass", p).start().waitFor()
            System.setProperty("javax.net.ssl.trustStore", f.path)
            System.setProperty("javax.net.ssl.trustStorePassword", p)
            val kmf = KeyManagerFactory.getInstance("SunX509")
            kmf.init(KeyStore.getInstance("PKCS12").apply { load(f.inputStream(), p.toCharArray()) }, p.toCharArray())
            val s = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            s.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
            s.echo()
            return requestHttps(MODE_GET, "https://127.0.0.1:${s.address.port}/x", null, strict, "json")?.let { String(it) }.also { s.stop(0) }
        }
        assertEquals("GET/x", body("localhost", false))
        assertNull(body("localhost", true))
        assertEquals("GET/x", body("*.riskserver.example", true))
        System.clearProperty("javax.net.ssl.trustStore"); System.clearProperty("javax.net.ssl.trustStorePassword")
    }
}
