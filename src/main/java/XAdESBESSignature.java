/*
 * Parses an XML file into a namespace-aware DOM, signs its root element with an enveloped
 * XAdES-BES signature using a key from a PKCS#12 file, and writes the signed document to a chosen
 * directory and file name.
 */
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import xades4j.production.Enveloped;
import xades4j.production.XadesBesSigningProfile;
import xades4j.providers.impl.FileSystemKeyStoreKeyingDataProvider;
import xades4j.providers.impl.KeyStoreKeyingDataProvider.SigningCertificateSelector;

public class XAdESBESSignature {

	/**
	 * Firma el XML con XAdES-BES enveloped y lo guarda en outputXmlDirectory/outputXmlFile.
	 */
	public static void firmar(String inputXmlPath, String pathSignature, String passSignature,
			String outputXmlDirectory, String outputXmlFile) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness keeps the inserted signature elements in their namespaces.
			factory.setNamespaceAware(true);
			Document document = factory.newDocumentBuilder().parse(new File(inputXmlPath));
			// single() picks the only key entry, and one password opens both the keystore and that
			// entry.
			new Enveloped(new XadesBesSigningProfile(FileSystemKeyStoreKeyingDataProvider
					.builder("pkcs12", pathSignature, SigningCertificateSelector.single())
					.storePassword(passSignature::toCharArray)
					.entryPassword((alias, cert) -> passSignature.toCharArray()).build())
					.newSigner()).sign(document.getDocumentElement());
			// The default Transformer copies the DOM unchanged, and the output directory must
			// already exist.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
					new StreamResult(new File(outputXmlDirectory, outputXmlFile)));
		} catch (Exception e) {
			// Every failure, from parsing to signing to writing, is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

}
