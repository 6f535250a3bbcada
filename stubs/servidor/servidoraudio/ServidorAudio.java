/*
 * Stand-in for the app's audio server, which is outside the app and cannot be had here. It serves,
 * over HTTPS on this machine, the files of a folder that the run fills: appsurlbase.html (the root
 * URL the app reads first), then RosarioVirgenMaria/audio/<type folder>/<mystery>.mp3 and
 * versionaudio.txt. A missing file answers 404. Its certificate (for localhost) is made with the
 * JDK's keytool into a PKCS12 store, which the client JVM is told to trust with
 * -Djavax.net.ssl.trustStore=<store> -Djavax.net.ssl.trustStorePassword=servidor-audio.
 *
 * java stubs/servidor/servidoraudio/ServidorAudio.java <folder> [port] [store]
 */
package servidoraudio;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ServidorAudio {

    public static final String CLAVE = "servidor-audio";

    private final HttpsServer servidor;

    private ServidorAudio(HttpsServer servidor) {
        this.servidor = servidor;
    }

    public static void main(String[] args) throws Exception {
        int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 18443;
        File almacen = new File(args.length > 2 ? args[2] : "target/servidor-audio.p12");
        iniciar(new File(args[0]), puerto, almacen);
        System.out.println("Sirviendo " + args[0] + " en https://localhost:" + puerto + "/");
    }

    public static ServidorAudio iniciar(File carpeta, int puerto, File almacen) throws Exception {
        if (!almacen.exists()) {
            crearCertificado(almacen);
        }
        KeyStore claves = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(almacen)) {
            claves.load(in, CLAVE.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(claves, CLAVE.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer servidor = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servidor.createContext("/", intercambio -> {
            File fichero = new File(carpeta, intercambio.getRequestURI().getPath());
            byte[] cuerpo;
            if (fichero.isFile()) {
                cuerpo = Files.readAllBytes(fichero.toPath());
                intercambio.sendResponseHeaders(200, cuerpo.length);
            } else {
                cuerpo = ("No encontrado: " + intercambio.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
                intercambio.sendResponseHeaders(404, cuerpo.length);
            }
            try (OutputStream out = intercambio.getResponseBody()) {
                out.write(cuerpo);
            }
        });
        servidor.start();
        return new ServidorAudio(servidor);
    }

    public void parar() {
        servidor.stop(0);
    }

    private static void crearCertificado(File almacen) throws IOException, InterruptedException {
        almacen.getAbsoluteFile().getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "servidor", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", almacen.getPath(), "-storepass", CLAVE, "-keypass", CLAVE)
                .inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
    }
}
