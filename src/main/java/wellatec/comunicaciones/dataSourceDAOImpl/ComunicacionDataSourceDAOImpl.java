/*
 * JDBC data access for communications: it inserts communication headers, documents,
 * document-to-communication links, recipients, mass-send records and history rows, reads documents
 * and pending message ids, and draws new keys from database sequences. Each method borrows its own
 * connection from the injected DataSource, binds one prepared statement and runs it. Each insert
 * commits or rolls back that single statement before the connection is closed. The inserts
 * generate no keys: each binds the id already held by its object, and getIdSecuencial with one of
 * the SECUENCIAL_* names draws a new one. Child rows read the ids of their attached parent
 * objects, so a parent needs its id assigned before its children are written. Each caught
 * SQLException is logged at fatal level and rethrown unchecked, and the connection is closed in a
 * finally block.
 */
package wellatec.comunicaciones.dataSourceDAOImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellatec.comunicaciones.dataSourceDAO.ComunicacionDataSourceDAO;
import wellatec.comunicaciones.objetos.InfoComunicacion;
import wellatec.comunicaciones.objetos.InfoDestinatario;
import wellatec.comunicaciones.objetos.InfoDocumComunMasiva;
import wellatec.comunicaciones.objetos.InfoDocumento;
import wellatec.comunicaciones.objetos.InfoDocumentoComHistorial;
import wellatec.comunicaciones.objetos.InfoDocumentoComunicacion;

public class ComunicacionDataSourceDAOImpl implements ComunicacionDataSourceDAO {

	/**
	 * Shared by all instances; each caught SQLException in this class is logged here at fatal
	 * level before being rethrown.
	 */
	static Logger logger = LogManager.getLogger(ComunicacionDataSourceDAOImpl.class);
	/**
	 * Sequence names for getIdSecuencial, which splices the name straight into the SQL text, so
	 * the value passed there must be a bare sequence identifier.
	 */
	public static final String SECUENCIAL_INFO_COMUNICACION = "SEQ_INFO_COMUNICACION";
	public static final String SECUENCIAL_INFO_DOCUMENTO_COMUNICACION = "SEQ_DOCUMENTO_COMUNICACION";
	public static final String SECUENCIAL_INFO_DESTINATARIOS = "SEQ_INFO_DESTINATARIO";
	public static final String SECUENCIAL_INFO_INFO_DOC_COM_HIST ="SEQ_INFO_DOCUMENTO_COMUN_HIST";
	public static final String SECUENCIAL_INFO_DOCUMENTO ="SEQ_INFO_DOCUMENTO";

	/**
	 * Must be injected through the setter before any other call, since every method dereferences
	 * it to obtain a connection.
	 */
	private DataSource dataSourceComunicacion;
	
	public void setDataSourceComunicacion(DataSource dataSourceComunicacion){
		this.dataSourceComunicacion=dataSourceComunicacion;
	}

	@Override
	public void createInfoComunicacion(InfoComunicacion infoComunicacion) {
		
		Connection conn = null;
						
		String sql = "";
		
		// casoId takes precedence: when both casoId and detalleId are set, only caso_id is written
		// and detalle_id is left out of the statement.
		if(infoComunicacion.getCasoId() != null){
			  sql = "insert into info_comunicacion("+
			    	"id_comunicacion, forma_contacto_id , punto_id, "+
			    	"fe_creacion , estado, usr_creacion , "+
			    	"ip_creacion, "+
			    	"clase_comunicacion, fecha_comunicacion,"+
			    	"empresa_cod , caso_id  , remitente_id , remitente_nombre)"+
			    	" values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
		else{
			 sql = "insert into info_comunicacion("+
				    	"id_comunicacion, forma_contacto_id , punto_id, "+
				    	"fe_creacion , estado, usr_creacion , "+
				    	"ip_creacion, "+
				    	"clase_comunicacion, fecha_comunicacion,"+
				    	"empresa_cod , detalle_id , remitente_id , remitente_nombre)"+
				    	" values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
		try {
			
			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);
			

			ps.setLong(1, infoComunicacion.getIdComunicacion());
			ps.setLong(2, infoComunicacion.getFormaContactoId());
			ps.setLong(3, infoComunicacion.getPuntoId());
			// fe_creacion receives the communication timestamp, the same value bound at position 9
			// for fecha_comunicacion.
			ps.setTimestamp(4, infoComunicacion.getFechaComunicacion());
			ps.setString(5, infoComunicacion.getEstado());
			ps.setString(6, infoComunicacion.getUsrCreacion());
			ps.setString(7, infoComunicacion.getIpCreacion());
			ps.setString(8 ,infoComunicacion.getClaseComunicacion() );
			ps.setTimestamp(9 ,infoComunicacion.getFechaComunicacion() );
			ps.setString(10,infoComunicacion.getEmpresaCod());
			// Mirrors the column choice made above; if both casoId and detalleId are null,
			// position 11 gets no value, so one of them must be set. The string is parsed as an
			// int, e.g. "42" becomes 42; non-numeric text or a value above Integer.MAX_VALUE
			// throws NumberFormatException, which is not a SQLException, so it escapes the catch
			// without being logged while finally still closes the connection.
			if(infoComunicacion.getCasoId() != null){
				ps.setLong(11,Integer.parseInt(infoComunicacion.getCasoId()));
			}
			else if(infoComunicacion.getDetalleId() != null){
				ps.setLong(11,Integer.parseInt(String.valueOf(infoComunicacion.getDetalleId())));
			}
			// remitenteId is a numeric string parsed the same way; null or non-numeric text throws
			// NumberFormatException.
			ps.setLong(12, Integer.parseInt(infoComunicacion.getRemitenteId()));
			ps.setString(13, infoComunicacion.getRemitenteNombre());
			
			
			// executeUpdate returns the affected row count; a successful single-row insert yields
			// 1, so the rollback branch is taken only when it reports 0.
			int resultado = ps.executeUpdate();
			ps.close();

			if (resultado != 0) {
				// An explicit commit needs connections with auto-commit off, because JDBC throws
				// SQLException from commit in auto-commit mode.
				conn.commit();
			} else {
				conn.rollback();
			}

			// Closing here and again in finally has no extra effect, since JDBC makes close on a
			// closed connection a no-op; the finally close covers the exception path.
			conn.close();
		} catch (SQLException e) {
			// Callers receive a RuntimeException whose cause is the driver's SQLException.
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	}

	/**
	 * Links a document to a communication; getInfoDocumento() and getInfoComunicacion() must both
	 * be non-null and already carry their ids, stored here as documento_id and comunicacion_id.
	 */
	@Override
	public void createDocumentoComunicacion(
			InfoDocumentoComunicacion infoDocumentoComunicacion) {
		Connection conn = null;

		String sql = "insert into info_documento_comunicacion(id_documento_comunicacion, documento_id , comunicacion_id, estado , usr_creacion , ip_creacion, fe_creacion) values(?,?,?,?,?,?,?)";
		try {

			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);

			ps.setLong(1 , infoDocumentoComunicacion.getIdDocumentoComunicacion());
			ps.setLong(2, infoDocumentoComunicacion.getInfoDocumento().getIdDocumento());
			ps.setLong(3, infoDocumentoComunicacion.getInfoComunicacion().getIdComunicacion());
			ps.setString(4, infoDocumentoComunicacion.getEstado());
			ps.setString(5, infoDocumentoComunicacion.getUsrCreacion());
			ps.setString(6, infoDocumentoComunicacion.getIpCreacion());
			ps.setTimestamp(7, infoDocumentoComunicacion.getFeCreacion());
			int resultado = ps.executeUpdate();
			ps.close();

			if (resultado != 0) {
				conn.commit();
			} else {
				conn.rollback();
			}

			conn.close();
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}


	}

	/**
	 * Adds a recipient to a communication; comunicacion_id comes from the attached
	 * InfoComunicacion, and the recipient's formaContactoId fills persona_forma_contacto_id.
	 */
	@Override
	public void createDestinatario(InfoDestinatario infoDestinatario) {

		Connection conn = null;
		String sql = "insert into info_destinatario(id_destinatario, comunicacion_id , persona_id, "+
		"persona_nombre , persona_forma_contacto_id , estado,"+ 
		" usr_creacion, fe_creacion, ip_creacion)" +  
		" values(?,?,?,?,?,?,?,?,?)";

		try {	
			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);

			ps.setLong(1, infoDestinatario.getIdDestinatario());
			ps.setLong(2, infoDestinatario.getInfoComunicacion().getIdComunicacion());
			ps.setLong(3, infoDestinatario.getPersonaId());
			ps.setString(4, infoDestinatario.getPersonaNombre());
			ps.setLong(5, infoDestinatario.getFormaContactoId());
			ps.setString(6, infoDestinatario.getEstado());
			ps.setString(7, infoDestinatario.getUsrCreacion());
			// Position 8 is fe_creacion and 9 is ip_creacion, following this statement's column
			// list, which orders them differently from the other inserts.
			ps.setTimestamp(8, infoDestinatario.getFeCreacion());
			ps.setString(9 , infoDestinatario.getIpCreacion());
			
			int resultado = ps.executeUpdate();
			ps.close();

			if (resultado != 0) {
				conn.commit();
			} else {
				conn.rollback();
			}

			conn.close();
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	}

	/**
	 * A history row points either at a document-communication link or at a mass-send record; which
	 * column receives the second value is decided by which of the two ids is zero, and both
	 * getters must return non-null objects because both are read.
	 */
	@Override
	public void createInfoDocumentoComHistorial(
			InfoDocumentoComHistorial infoDocComHist) {
		
		Connection conn = null;
		String sql = "";
		if(infoDocComHist.getInfoDocumComMasiva().getIdDocComunMasiva() == 0 ){
		   sql = "insert into info_documento_comun_hist(id_doc_com_historial, "+
				"documento_comunicacion_id , estado, observacion , fe_creacion , "+
				"usr_creacion, seguimiento, tipo_comunicacion,empresa_cod) values(?,?,?,?,?,?,?,?,?)";
		}
			// Both checks run in sequence, so when both ids are zero this second assignment wins
			// and docum_comun_masiva_id is used; with neither id zero sql stays empty, so exactly
			// one of them is expected to be non-zero.
			if(infoDocComHist.getInfoDocumentoComunicacion().getIdDocumentoComunicacion() == 0){
			   sql = "insert into info_documento_comun_hist(id_doc_com_historial, "+
					"docum_comun_masiva_id , estado, observacion , fe_creacion , "+
					"usr_creacion, seguimiento, tipo_comunicacion, empresa_cod) values(?,?,?,?,?,?,?,?,?)";
			}
		
		try {		
			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);

			ps.setLong(1, infoDocComHist.getIdDocumentoComHistorial());
			// Uses the same zero test as the second check, so the value always matches the chosen
			// column: link id 0 and mass id 9 puts 9 into docum_comun_masiva_id, while link id 15
			// and mass id 0 puts 15 into documento_comunicacion_id.
			ps.setLong(2 , infoDocComHist.getInfoDocumentoComunicacion().getIdDocumentoComunicacion() == 0 ? 
					infoDocComHist.getInfoDocumComMasiva().getIdDocComunMasiva() : 
					infoDocComHist.getInfoDocumentoComunicacion().getIdDocumentoComunicacion());
			ps.setString(3, infoDocComHist.getEstado());
			ps.setString(4, infoDocComHist.getObservacion());
			ps.setTimestamp(5,infoDocComHist.getFeCreacion());
			ps.setString(6, infoDocComHist.getUsrCreacion());
			ps.setString(7, infoDocComHist.getSeguimiento());
			ps.setString(8, infoDocComHist.getTipoComunicacion());
			ps.setString(9, infoDocComHist.getEmpresaCod());
			int resultado = ps.executeUpdate();
			ps.close();

			if (resultado != 0) {
				conn.commit();
			} else {
				conn.rollback();
			}

			conn.close();
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}

	}

	@Override
	public ArrayList<InfoDocumento> getInfoDocumentosList(String ids) {
		Connection conn = null;
		
		// split takes a regex, so the pipe must be escaped; split drops trailing empty strings and
		// the loop skips inner ones. For "12||7|" the pieces are "12", "" and "7", giving "?,?"
		// bound to "12" and "7". A null ids throws NullPointerException here, and at least one
		// non-empty id is needed to fill the IN list.
		String[] filtros= ids.split("\\|");
	    
	    String id = "";
	    ArrayList<String> valores = new ArrayList<String>();
		
		// one placeholder per non-empty id
		for(int i= 0 ; i <filtros.length; i++){
			if(filtros[i].equalsIgnoreCase(""))
				continue;
			// A comma goes before every placeholder except the first, keyed on whether any value
			// has been collected yet, so skipped empty entries never leave stray commas.
			if(!valores.isEmpty())
				id+=",";
			id+="?";
			valores.add(filtros[i]);
		}
	    
		String sql="";
		try {
			sql = "select *from info_documento " + 
					"where id_documento in (" + id + ")";
			conn = dataSourceComunicacion.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);	
			for(int i= 0 ; i <valores.size(); i++){
				// Ids are bound as strings in their original order; JDBC parameter indexes start
				// at 1.
				ps.setString(i + 1, valores.get(i));
			}
			ResultSet rset = ps.executeQuery();
			
			ArrayList<InfoDocumento> infoDocList = new ArrayList<InfoDocumento>();
			
			while (rset.next()) {
				InfoDocumento infoDoc = new InfoDocumento();
				
				// Only four columns are mapped: NOMBRE_DOCUMENTO fills tituloDocumento and MENSAJE
				// fills cuerpoDocumento, whereas createInfoDocumento writes nombreDocumento into
				// nombre_documento.
				infoDoc.setIdDocumento(Integer.parseInt(rset.getString("ID_DOCUMENTO")));
				infoDoc.setCuerpoDocumento(rset.getString("MENSAJE"));
				infoDoc.setClaseDocumentoId(Integer.parseInt(rset.getString("CLASE_DOCUMENTO_ID")));
				infoDoc.setTituloDocumento(rset.getString("NOMBRE_DOCUMENTO"));
				
				infoDocList.add(infoDoc);
			}
			
			rset.close();
			ps.close();
			
			// An empty list comes back when nothing matches; row order is whatever the database
			// returns, as the query has no ORDER BY.
			return infoDocList;
		} 
		catch (SQLException e) {
            // Read, update and insert methods all log and rethrow as RuntimeException.
            logger.fatal(e);
			throw new RuntimeException(e);
		} 
		finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
                    logger.fatal(e);
				}
			}
		}
	}

	@Override
	public int getIdSecuencial(String secuencial) {
		Connection conn = null;
		// Oracle nextval against Dual; each call consumes one sequence value whether or not the
		// caller uses it. The name is concatenated because identifiers cannot be bound as
		// parameters.
		String sql="Select " + secuencial + ".nextval as id From Dual";
		try {
			conn = dataSourceComunicacion.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);
			ResultSet rset = ps.executeQuery();
			rset.next();
			// The single row is read as text and parsed into an int, so a sequence value above
			// Integer.MAX_VALUE throws NumberFormatException; no commit is issued here.
			return Integer.parseInt(rset.getString("id"));
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}

	}

	/**
	 * Records one document sent to many recipients, held together in the single destinatarios
	 * string, with the communication and document referenced by the ids of the attached objects.
	 */
	@Override
	public void createInfoDocumentoComMasivo(
			InfoDocumComunMasiva infoDocComMasiva) {

		Connection conn = null;
		String sql = "insert into info_documento_comun_masiva(id_doc_com_masiva, comunicacion_id , documento_id, "+
		"destinatarios , tipo_envio , estado ,usr_creacion , fe_creacion)" +
				" values(?,?,?,?,?,?,?,?)";

		try {		
			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);

			ps.setLong(1, infoDocComMasiva.getIdDocComunMasiva());
			ps.setLong(2, infoDocComMasiva.getInfoComunicacion().getIdComunicacion());
			ps.setLong(3, infoDocComMasiva.getInfoDocumento().getIdDocumento());
			ps.setString(4, infoDocComMasiva.getDestinatarios());
			ps.setString(5, infoDocComMasiva.getTipoEnvio());
			ps.setString(6, infoDocComMasiva.getEstado());
			ps.setString(7, infoDocComMasiva.getUsrCreacion());
			ps.setTimestamp(8, infoDocComMasiva.getFeCreacion());
			
			int resultado = ps.executeUpdate();
			ps.close();

			if (resultado != 0) {
				conn.commit();
			} else {
				conn.rollback();
			}

			conn.close();
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}

	}

	@Override
	public ArrayList<Integer> getComunicacionesNoEnviadas(String empresaCod) {
		
		Connection conn = null;
		
		String sql="";
		try {
			// Selects outgoing, WELLATEC-origin, non-mass messages still pending for one company.
			sql = "select *from info_mensaje where tipo_mensaje = 'OUT' and origen_mensaje = 'WELLATEC' and "+
					"codigo_mensaje = 'NO MASIVO' and estado_mensaje = 'Pendiente'and empresa_cod = ?";
			conn = dataSourceComunicacion.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);	
			// empresaCod is the only bound value; the other filters are literals in the SQL text.
			// Each matching row contributes its DOCUM_COMU_ID parsed to int, and an empty list
			// means nothing is pending.
			ps.setString(1, empresaCod);
			ResultSet rset = ps.executeQuery();
			
			ArrayList<Integer> listaIds = new ArrayList<Integer>();
			
			while (rset.next()) {
				listaIds.add(Integer.parseInt(rset.getString("DOCUM_COMU_ID")));
			}
			
			rset.close();
			ps.close();
			
			return listaIds;
		} 
		catch (SQLException e) {
            logger.fatal(e);
			throw new RuntimeException(e);
		} 
		finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
                    logger.fatal(e);
				}
			}
		}
	}

	@Override
	public InfoDocumentoComHistorial getInfoDocumentoComunicacionHistById(int uid) {
		
		Connection conn = null;
		
		String sql="";
		try {
			// Matches on documento_comunicacion_id rather than on the history key; uid is an int,
			// so concatenating it cannot add SQL text.
			sql = "select *from info_documento_comun_hist where documento_comunicacion_id = "+uid;
					
			conn = dataSourceComunicacion.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);	
			ResultSet rset = ps.executeQuery();
			
			
			InfoDocumentoComHistorial idc = new InfoDocumentoComHistorial();
			
			// Each row overwrites the id, so with several rows the one the database returns last
			// wins; with no rows the returned object's id is never set.
			while (rset.next()) {
				idc.setIdDocumentoComHistorial(Integer.parseInt(rset.getString("ID_DOC_COM_HISTORIAL")));
			}
			
			rset.close();
			ps.close();
			
			return idc;
		} 
		catch (SQLException e) {
            logger.fatal(e);
			throw new RuntimeException(e);
		} 
		finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
                    logger.fatal(e);
				}
			}
		}
	}

	@Override
	public void updateInfoDocumentoComHistorial(
			InfoDocumentoComHistorial infoDocComHist) {
		Connection conn = null;
		
		String sql="";
		try {
			// Changes only estado and observacion of the row keyed by id_doc_com_historial.
			sql = "update info_documento_comun_hist set estado = ? , " +
					"observacion = ? where id_doc_com_historial = ?";
					
			conn = dataSourceComunicacion.getConnection();
			PreparedStatement ps = conn.prepareStatement(sql);	
			ps.setString(1, infoDocComHist.getEstado());
			ps.setString(2, infoDocComHist.getObservacion());
			ps.setLong(3, infoDocComHist.getIdDocumentoComHistorial());
			ps.executeUpdate();
			ps.close();
			// Commits without checking the row count, so an unknown id updates nothing and raises
			// no error.
			conn.commit();
			
		
		} 
		catch (SQLException e) {
            logger.fatal(e);
			throw new RuntimeException(e);
		} 
		finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
                    logger.fatal(e);
				}
			}
		}
		
	}

	@Override
	public void createInfoDocumento(InfoDocumento infoDocumento) {
		Connection conn = null;

		// The document id must be set beforehand, since the statement does not generate one; the
		// body from getCuerpoDocumento goes into mensaje, which getInfoDocumentosList reads back
		// as cuerpoDocumento.
		String sql = "insert into info_documento(id_documento, clase_documento_id , nombre_documento, usr_creacion , fe_creacion , ip_creacion , estado, mensaje , empresa_cod) values(?,?,?,?,?,?,?,?,?)";
		try {

			conn = dataSourceComunicacion.getConnection();

			PreparedStatement ps = conn.prepareStatement(sql);

			ps.setLong(1 , infoDocumento.getIdDocumento());
			ps.setLong(2, infoDocumento.getClaseDocumentoId());
			ps.setString(3, infoDocumento.getNombreDocumento());
			ps.setString(4, infoDocumento.getUsrCreacion());
			ps.setTimestamp(5, infoDocumento.getFechaCreacion());
			ps.setString(6, infoDocumento.getIpCreacion());
			ps.setString(7, infoDocumento.getEstado());
			ps.setString(8, infoDocumento.getCuerpoDocumento());
			ps.setString(9, infoDocumento.getEmpresaCod());
			
			int resultado = ps.executeUpdate();
			ps.close();

			// Same single-statement commit-or-rollback rule as the other inserts: a row count of 0
			// rolls back.
			if (resultado != 0) {
				conn.commit();
			} else {
				conn.rollback();
			}

			conn.close();
		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}


	}

}
