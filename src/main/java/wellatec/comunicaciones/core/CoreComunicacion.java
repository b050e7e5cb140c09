/*
 * Records one outbound communication in the database and then passes the message to the SMS
 * server. generarComunicacion fetches the DAO bean from Context and inserts four records in order:
 * document, communication, a link between the two, and a recipient. Each one takes a fresh id from
 * its own named sequence just before it is filled. The link and the recipient hold the document
 * and communication objects built earlier in the same call, so these steps cannot be reordered.
 * After the inserts, the phone numbers and messages given to the constructor are sent along with
 * the link id, and the same lists are reused on every call.
 */
package wellatec.comunicaciones.core;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import telco.smsserver.SMSServer;

import wellatec.comunicaciones.context.Context;
import wellatec.comunicaciones.dataSourceDAOImpl.ComunicacionDataSourceDAOImpl;
import wellatec.comunicaciones.objetos.InfoComunicacion;
import wellatec.comunicaciones.objetos.InfoDestinatario;
import wellatec.comunicaciones.objetos.InfoDocumento;
import wellatec.comunicaciones.objetos.InfoDocumentoComunicacion;
import wellatec.comunicaciones.utilidades.Utilidades;

public class CoreComunicacion {

    private static final Logger logger = LogManager.getLogger(CoreComunicacion.class);
    /**
     * Replaced with a fresh bean lookup on each generarComunicacion call and null before the first
     * one.
     */
    ComunicacionDataSourceDAOImpl comunicacion;

    private final ArrayList numerosEnvio;
    private final ArrayList mensajeEnvio;

    public CoreComunicacion(ArrayList numerosEnvio, ArrayList mensajeEnvio) {
        this.numerosEnvio = numerosEnvio;
        this.mensajeEnvio = mensajeEnvio;
    }

    public void generarComunicacion(String puntoId, String personaId, String empresa, boolean esCliente, String tipoEvento, String usuario, String cuerpoMensaje, String tipoEnvio, String casoId, String detalleId, String nombrePersona) throws Exception {

        logger.info(" -- Inicio Guardando Comunicacion --");
        // If Context returns null here, the next line throws NullPointerException before anything
        // is written.
        comunicacion = Context.getBean("wellatecComunicacion", ComunicacionDataSourceDAOImpl.class);

        InfoDocumento infoDocumento = new InfoDocumento();
        int uid = comunicacion.getIdSecuencial(ComunicacionDataSourceDAOImpl.SECUENCIAL_INFO_DOCUMENTO);

        infoDocumento.setIdDocumento(uid);
        // tipoEnvio must not be null; the exact text "SMS" gives class 6 and any other value,
        // including "sms", gives 5.
        infoDocumento.setClaseDocumentoId(tipoEnvio.equals("SMS") ? 6 : 5);
        infoDocumento.setCuerpoDocumento(cuerpoMensaje);
        infoDocumento.setUsrCreacion(usuario);
        infoDocumento.setIpCreacion("127.0.0.1");
        infoDocumento.setFechaCreacion(Utilidades.getDateActual());
        infoDocumento.setEstado("Activo");
        infoDocumento.setEmpresaCod(empresa);

        if (esCliente) {

            // The event is matched ignoring case: OPEN gives Apertura, SEGUI gives Seguimiento,
            // CLOSE gives Cierre, and anything else gives Cambio Estado, so "close" yields "Envio
            // Cliente Cierre Caso". A null tipoEvento throws here.
            infoDocumento.setNombreDocumento("Envio Cliente " + (tipoEvento.equalsIgnoreCase("OPEN") ? "Apertura" : tipoEvento.equalsIgnoreCase("SEGUI") ? "Seguimiento"
                    : (tipoEvento.equalsIgnoreCase("CLOSE") ? "Cierre" : "Cambio Estado")) + " Caso");

        } else {

            // Non-client sends always get this name, whatever tipoEvento holds.
            infoDocumento.setNombreDocumento("Envio Tecnico Apertura Caso");

        }

        comunicacion.createInfoDocumento(infoDocumento);

        uid = comunicacion.getIdSecuencial(ComunicacionDataSourceDAOImpl.SECUENCIAL_INFO_COMUNICACION);
        InfoComunicacion infoComunicacion = new InfoComunicacion();
        infoComunicacion.setIdComunicacion(uid);
        infoComunicacion.setFormaContactoId(tipoEnvio.equals("SMS") ? 1 : 5);
        // Only one of case and detail is kept. With casoId "10" and detalleId "20", the second
        // block runs last and leaves the case null and the detail "20". With both null, neither is
        // set.
        if (casoId != null) {
            infoComunicacion.setCasoId(casoId);
            infoComunicacion.setDetalleId(null);
        }
        if (detalleId != null) {
            infoComunicacion.setDetalleId(detalleId);
            infoComunicacion.setCasoId(null);
        }
        infoComunicacion.setRemitenteId(personaId);
        infoComunicacion.setRemitenteNombre(nombrePersona);
        infoComunicacion.setClaseComunicacion("Enviado");
        infoComunicacion.setFechaComunicacion(Utilidades.getDateActual());
        infoComunicacion.setEstado("Activo");
        infoComunicacion.setIpCreacion("127.0.0.1");
        infoComunicacion.setUsrCreacion(usuario);
        // puntoId is optional, but when present it must be numeric or NumberFormatException aborts
        // the method. By then the document row has been written, but the communication, link and
        // recipient rows have not.
        if (puntoId != null) {
            infoComunicacion.setPuntoId(Integer.parseInt(puntoId));
        }
        infoComunicacion.setEmpresaCod(empresa);

        comunicacion.createInfoComunicacion(infoComunicacion);

        uid = comunicacion.getIdSecuencial(ComunicacionDataSourceDAOImpl.SECUENCIAL_INFO_DOCUMENTO_COMUNICACION);
        InfoDocumentoComunicacion infoDocumentoComunicacion = new InfoDocumentoComunicacion();
        infoDocumentoComunicacion.setIdDocumentoComunicacion(uid);
        infoDocumentoComunicacion.setInfoComunicacion(infoComunicacion);
        infoDocumentoComunicacion.setInfoDocumento(infoDocumento);

        infoDocumentoComunicacion.setEstado("Activo");
        infoDocumentoComunicacion.setFeCreacion(Utilidades.getDateActual());
        infoDocumentoComunicacion.setIpCreacion("127.0.0.1");
        infoDocumentoComunicacion.setUsrCreacion(usuario);

        comunicacion.createDocumentoComunicacion(infoDocumentoComunicacion);

        InfoDestinatario infoDestinatario = new InfoDestinatario();
        uid = comunicacion.getIdSecuencial(ComunicacionDataSourceDAOImpl.SECUENCIAL_INFO_DESTINATARIOS);
        infoDestinatario.setIdDestinatario(uid);
        infoDestinatario.setFormaContactoId(tipoEnvio.equals("SMS") ? 1 : 5);
        // Unlike puntoId, personaId is required and must be numeric; null or text throws
        // NumberFormatException after three records are already written.
        infoDestinatario.setPersonaId(Integer.parseInt(personaId));
        infoDestinatario.setPersonaNombre(nombrePersona);
        infoDestinatario.setInfoComunicacion(infoComunicacion);
        infoDestinatario.setFeCreacion(Utilidades.getDateActual());
        infoDestinatario.setUsrCreacion(usuario);
        infoDestinatario.setIpCreacion("127.0.0.1");
        infoDestinatario.setEstado("Activo");

        comunicacion.createDestinatario(infoDestinatario);
        logger.info(" -- Fin Guardando Comunicacion --");

        // Envio del SMS alerta
        logger.info(" -- Generando Envio de SMS --");

        ArrayList listaIdsDocCom = new ArrayList();
        listaIdsDocCom.add(infoDocumentoComunicacion.getIdDocumentoComunicacion());

        // Runs only after all four inserts; any exception from the send propagates to the caller
        // with the records already saved.
        SMSServer.enviarSMS("WELLATEC", "CASO", numerosEnvio, mensajeEnvio, true, listaIdsDocCom, empresa);

    }

}
