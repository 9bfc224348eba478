/*
 * Writes a small invoice XML to a temporary directory, runs FirmarXML.main on it with a PKCS#12
 * file and password, and checks the output file.
 */
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class FirmarXMLTest {

	@Test
	public void firmaElXml() throws Exception {
		Path carpeta = Files.createTempDirectory("firmados");
		Path xml = Files.writeString(carpeta.resolve("factura.xml"), "<factura><total>10</total></factura>");
		FirmarXML.main(new String[] { xml.toString(), "src/test/resources/firma.p12", "clave123",
				carpeta.toString(), "firmada.xml" });
		String firmado = Files.readString(carpeta.resolve("firmada.xml"));
		// The original content must survive signing unchanged.
		assertTrue(firmado.contains("<total>10</total>"));
		// SignedProperties is a XAdES element, so this separates XAdES from plain XML-DSig.
		assertTrue(firmado.contains("SignedProperties"));
	}

}
