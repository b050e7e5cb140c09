/*
 * Sustituto (stand-in) del gateway SMS telco.smsserver.SMSServer, otro producto que no se puede
 * obtener aqui. No envia ni recibe SMS: imprime lo que enviaria y lista los mensajes que un archivo
 * de texto da por recibidos. Solo tiene los miembros que llama este proyecto.
 */
package telco.smsserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Sustituto del gateway SMS: imprime en la salida estandar en lugar de enviar y recibir.
 */
public class SMSServer {

    private static String host;
    private static String path;

    public static void setHost(String host, String path) {
        SMSServer.host = host;
        SMSServer.path = path;
    }

    /**
     * Imprime una linea por numero y mensaje. Un elemento de numeros puede ser a su vez una lista
     * (los contactos de un tecnico): se imprime cada numero de ella. El indicador no se usa aqui.
     */
    public static void enviarSMS(String origen, String tipo, ArrayList numeros, ArrayList mensajes, boolean indicador,
            ArrayList idsDocumentoComunicacion, String empresa) {
        for (Object elemento : numeros) {
            for (Object numero : elemento instanceof List ? (List<?>) elemento : List.of(elemento)) {
                for (Object mensaje : mensajes) {
                    System.out.println("SMS enviado origen=" + origen + " tipo=" + tipo + " empresa=" + empresa
                            + " ids=" + idsDocumentoComunicacion + " numero=" + numero + " texto=" + mensaje);
                }
            }
        }
    }

    /**
     * Lista como recibidos los mensajes del archivo sms-entrada-EMPRESA.txt de la carpeta dada a
     * setHost, una linea por mensaje.
     */
    public static void recibirSMS(String empresa) throws IOException {
        Path entrada = Paths.get(path, "sms-entrada-" + empresa + ".txt");
        if (!Files.exists(entrada)) {
            System.out.println("SMS recibidos: ninguno para la empresa " + empresa + " en " + host);
            return;
        }
        for (String mensaje : Files.readAllLines(entrada)) {
            System.out.println("SMS recibido host=" + host + " empresa=" + empresa + " texto=" + mensaje);
        }
    }
}
