/*
 * Generates, for the "qualevan" encoding only, the Java source of one format handler class and
 * returns it as a byte stream keyed by the handler's class name. generate builds the whole
 * compilation unit in one StringBuffer, in the order the text appears in the output: package line,
 * fixed imports, class header, a field typed by the connection factory's short class name,
 * optional embedded metadata from a classpath resource, then read, write and object-part methods,
 * fixed stub methods, and two nested classes appended by the private helpers. The body of the
 * generated read method copies bean properties found by introspecting a DataObject class while
 * generate runs, so that class must be loadable at generation time. createGenerationContext
 * supplies no context, and generate never reads the one passed in.
 */
package com.qualevan.j2c.formathandler;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import org.apache.wsif.WSIFException;
import org.apache.wsif.providers.jca.toolplugin.FormatHandlerGenerator;
import org.apache.wsif.util.WSIFUtils;

/**
 * Produces Java source for a WSIF JCA format handler named after the connection factory class, for
 * the "qualevan" encoding only.
 */
public class QualeVanFormatHandlerGenerator implements FormatHandlerGenerator
{	
	/**
	 * Header for the generated file; the unqualified class name used throughout must resolve
	 * through com.qualevan.services.* or through the target package itself.
	 */
	private static final String importsGen = "import java.io.*;\n"
											  + "import com.qualevan.services.*;\n"
											  + "import org.apache.wsif.providers.jca.WSIFFormatHandler_JCA;\n"
											  + "import javax.xml.transform.Transformer;\n"
											  + "import javax.xml.transform.TransformerFactory;\n"
											  + "import javax.xml.transform.sax.SAXSource;\n"
											  + "import org.xml.sax.XMLReader;\n"
											  + "import org.xml.sax.Attributes;\n"
											  + "import org.xml.sax.ContentHandler;\n"
											  + "import org.xml.sax.InputSource;\n"
											  + "import org.xml.sax.helpers.AttributesImpl;\n"
											  + "\n\n\n";

	/**
	 * Appended verbatim after getObjectPart(Class): the getters return null and the setters ignore
	 * their arguments, so the generated handler keeps no element values, part name or interaction
	 * spec.
	 */
	private static final String defaultMethodsGen = "public Object getElement(String elementName) {return null;}\n" + 
								"public void setElement(String elementName, Object element) {}\n" + 
								"public Object getElement(String name, int index) {return null;}\n" +
								"public void setElement(String name, int index, Object value) {}\n" + 
								"public javax.xml.namespace.QName getPartQName(){\n"+ 
								"        return null;\n" + 
								"    }\n"+ 
								"    \n"+ 
								"    public void setPartQName(javax.xml.namespace.QName qname){\n"+ 
								"    }\n" + 
								"public void setInteractionSpec(javax.resource.cci.InteractionSpec arg0) {\n" + 
								"        return;\n" + 
								"    }\n";

	/**
	 * Returns null; generate does not read its gencontext argument, so this result can be passed
	 * straight through.
	 */
	public Object createGenerationContext()
	{
		
		return null;
	}

   /* * @see org.apache.wsif.providers.jca.toolplugin.FormatHandlerGenerator#generate(java.lang.String, java.lang.String, javax.wsdl.Definition, javax.wsdl.Binding, java.lang.String, java.lang.String, javax.xml.namespace.QName, int, java.lang.Object)
     */
	public Hashtable generate(String packageName, String connFactoryName, Definition def, Binding binding,
								   String encoding, String ns, QName inOut, int frameCnt, Object gencontext)
		throws WSIFException
	{
		// Any encoding other than the exact, case-sensitive "qualevan" makes generate return null
		// rather than an empty table; a null encoding throws NullPointerException here.
		if(!(encoding.equals("qualevan"))){
			System.err.println("Encoding: " + encoding);
			return null;
		}
	
		//Used to get the metadata for building the xml
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String typePackage = WSIFUtils.getPackageNameFromNamespaceURI(def.getTargetNamespace()).replace('.', '/');

		//Get Metadata
		InputStream is = loader.getResourceAsStream("com/qualevan/services/QualeVanFormatHandlerGenMetaData.eis");
		// Stays null when the resource is absent, and then no META_DATA_A field is emitted.
		String mydata = null;
		if(is != null){
			//get all data
			try (Reader isr = new InputStreamReader(is)) {
				char[] buffer = new char[1024];
				int cnt;
				StringBuffer str = new StringBuffer();
				// Reads in 1024-char chunks until read returns -1; for a 2500-char resource the
				// counts are 1024, 1024, 452, then -1 ends the loop.
				cnt = isr.read(buffer);
				while(cnt > 0){
					str.append(buffer, 0, cnt);
					cnt = isr.read(buffer);
				}
				mydata = str.toString();
							
			} catch (IOException e) {
				// Wraps the IOException so callers see only WSIFException from this method.
				throw new WSIFException("Error occurred reading metadata needed for format handler generator!", e);				
			} 			
		}
		
		//get the generic classname
		String className = connFactoryName.substring(connFactoryName.lastIndexOf(".")+1, connFactoryName.length());
		// Built from the text after the last dot of connFactoryName: "a.b.Customer" gives
		// className "Customer", fieldName "fieldCustomer" and formatHandlerName
		// "CustomerFormatHandler"; a name with no dot is used whole, since lastIndexOf returns -1
		// and the substring starts at 0.
		String fieldName = new StringBuffer("field").append(className).toString();
		String formatHandlerName = new StringBuffer(className).append("FormatHandler").toString();
			
		// Append order here is the order of the generated file; the class's closing brace is
		// appended last, after the nested classes.
		StringBuffer formatHandlerSrc = new StringBuffer();
		formatHandlerSrc.append(new StringBuffer("package ").append(packageName).append(";\n").toString());
		formatHandlerSrc.append(importsGen);
		// The generated class name equals formatHandlerName, which is also the key of the returned
		// table.
		formatHandlerSrc.append(new StringBuffer("public class ").append(className).append("FormatHandler implements WSIFFormatHandler_JCA {\n").toString());
		// The held object; it stays null until read or setObjectPart assigns it.
		formatHandlerSrc.append(new StringBuffer("private ").append(className).append(" ").append(fieldName).append(" = null;\n").toString());
		if(mydata != null && mydata.length() > 0){
			// The resource text is placed between double quotes exactly as read, so the generated
			// file compiles only if that text is valid inside a Java string literal.
			formatHandlerSrc.append(new StringBuffer("private static String META_DATA_A = \"").append(mydata).append("\";\n").toString());
		}
		// The generated read deserialises one object through EISObjectInputStream; an instance of
		// className is stored directly, an internal DataObject is copied property by property into
		// a new instance, and any other type leaves the field as it was.
		formatHandlerSrc.append("public void read(InputStream inputStream) throws IOException {\n");
		formatHandlerSrc.append("	try {\n");
		formatHandlerSrc.append("		ObjectInputStream objectInputStream = new EISObjectInputStream(inputStream);\n");
		formatHandlerSrc.append("		Object obj = (Object)objectInputStream.readObject();\n");
		formatHandlerSrc.append(new StringBuffer("		if(obj instanceof ").append(className).append("){\n").toString());
		formatHandlerSrc.append(new StringBuffer("			this.").append(fieldName).append(" = (").append(className).append(")obj;\n").toString());
		// In the DataObject branch the local variable is named "a" plus className, e.g.
		// "aCustomer", which the copy lines emitted below refer to.
		formatHandlerSrc.append(new StringBuffer("		}else if (obj instanceof com.qualevan.services.internal.").append(className).append("DataObject){\n").toString());
		formatHandlerSrc.append(new StringBuffer("			com.qualevan.services.internal.").append(className).append("DataObject a").append(className).append(" = (com.qualevan.services.internal.").append(className).append("DataObject)obj;\n").toString());
		formatHandlerSrc.append(new StringBuffer("			this.").append(fieldName).append(" = new ").append(className).append("();\n").toString());
						
		//Use bean introspection to populate the output format.
		try{
			// Class.forName here uses this generator's own class loader, not the context loader
			// fetched above; a missing class or an introspection failure becomes the WSIFException
			// below.
			BeanInfo beanInfo = Introspector.getBeanInfo(Class.forName(new StringBuffer("com.qualevan.services.internal.").append(className).append("DataObject").toString()));
			if(beanInfo != null){
				PropertyDescriptor [] descriptors = beanInfo.getPropertyDescriptors();
				for(int i = 0; i < descriptors.length;i++){
					Method writeMethod = descriptors[i].getWriteMethod();
					Method readMethod = descriptors[i].getReadMethod();
					// Only properties with both a getter and a setter are copied, so read-only
					// ones such as "class" from getClass are skipped; each emits a line like
					// "this.fieldCustomer.setCity(aCustomer.getCity());", in the order
					// getPropertyDescriptors returns them.
					if(readMethod != null && writeMethod != null){
						String setValueMethod = writeMethod.getName();
						String getValueMethod = readMethod.getName();
						formatHandlerSrc.append(new StringBuffer("			this.").append(fieldName).append(".").append(setValueMethod).append("(a").append(className).append(".").append(getValueMethod).append("());\n").toString());
					}
				}				
			}			
		}catch(Exception e){
			throw new WSIFException("Error occurred introspecting the DataObject for the format handler generator!", e);
		}

		// Closes the DataObject branch opened in the generated read.
		formatHandlerSrc.append("		}\n");
		// readObject can throw ClassNotFoundException, which the generated read turns into
		// IOException to fit its signature; InvalidClassException from EISObjectInputStream is
		// already an IOException and propagates unchanged.
		formatHandlerSrc.append("	} catch (ClassNotFoundException e) {\n");
		formatHandlerSrc.append("		e.printStackTrace();\n");
		formatHandlerSrc.append("		throw new IOException(\"class not found !\");\n");
		formatHandlerSrc.append("	}		\n");
		formatHandlerSrc.append("}\n\n");
		
		// The generated write serialises the field with a plain ObjectOutputStream and flushes
		// without closing the caller's stream; a null field is written as a null reference.
		formatHandlerSrc.append("public void write(OutputStream outputStream) throws IOException {\n");
		formatHandlerSrc.append("    ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);\n");
		formatHandlerSrc.append(new StringBuffer("    objectOutputStream.writeObject(this.").append(fieldName).append(");\n").toString());
		formatHandlerSrc.append("    objectOutputStream.flush();\n");
		formatHandlerSrc.append("}\n\n");

		formatHandlerSrc.append("public void setObjectPart(Object objectPart) {\n");
		// The generated cast throws ClassCastException for any object that is not a className
		// instance.
		formatHandlerSrc.append(new StringBuffer("	this.").append(fieldName).append(" = (").append(className).append(")objectPart;\n").toString());
		formatHandlerSrc.append("}\n\n");

		formatHandlerSrc.append("public Object getObjectPart() {\n");
		formatHandlerSrc.append(new StringBuffer("	return this.").append(fieldName).append(";\n").toString());
		formatHandlerSrc.append("}\n\n");
		
		// The generated method returns a SAXSource only when sourceClass is SAXSource or one of
		// its supertypes, as isAssignableFrom is called on sourceClass; otherwise it returns null,
		// and any Throwable, including from a null sourceClass, is swallowed and yields null as
		// well.
		formatHandlerSrc.append("public Object getObjectPart(Class sourceClass) {\n");
		formatHandlerSrc.append("	try{\n");
		formatHandlerSrc.append("		if (sourceClass.isAssignableFrom(Class.forName(\"javax.xml.transform.sax.SAXSource\"))){\n");
		formatHandlerSrc.append("			SAXSource saxSource = new SAXSource(new InputSource());\n");
		// ContentReader is a non-static inner class, so this instance is bound to the current
		// handler and its parse reads that handler's field.
		formatHandlerSrc.append("			XMLReader reader = new ContentReader();\n");
		formatHandlerSrc.append("			saxSource.setXMLReader(reader);\n");
		formatHandlerSrc.append("			return saxSource;\n");
		formatHandlerSrc.append("		}\n");
		formatHandlerSrc.append("	}\n");
		formatHandlerSrc.append("	catch (Throwable e) {\n");
		formatHandlerSrc.append("	}\n");
		formatHandlerSrc.append("	return null;\n");
		formatHandlerSrc.append("}\n\n");

		//no-op implementations of the remaining handler methods
		formatHandlerSrc.append(defaultMethodsGen);
		
		// Both helpers append nested classes inside the class body, so they must run after the
		// class header and before the closing brace appended next.
		writeObjectInputStream(formatHandlerSrc, packageName);
		
		writeContentReader(formatHandlerSrc, fieldName);
				
		formatHandlerSrc.append("}");
		
		// The source text is encoded with the platform default charset.
		ByteArrayInputStream bais = new ByteArrayInputStream(formatHandlerSrc.toString().getBytes());
		Hashtable retVal = new Hashtable();
		// The table always holds exactly one entry when encoding matches.
		retVal.put(formatHandlerName, bais);
		
		return retVal;
	}
	
	/**
	 * Generates an ObjectInputStream that resolves only classes under com.qualevan.services., under
	 * the target package, or directly in java.lang, java.util or java.math. Every other class is
	 * rejected with InvalidClassException.
	 */
	private void writeObjectInputStream(StringBuffer formatHandlerSrc, String packageName){
		// Static nested class used by the generated read to limit which classes deserialisation
		// may resolve.
		formatHandlerSrc.append("private static class EISObjectInputStream extends ObjectInputStream {\n");
		formatHandlerSrc.append("	EISObjectInputStream(InputStream in) throws IOException {super(in);}\n");
		formatHandlerSrc.append("	protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {\n");
		formatHandlerSrc.append("		String name = desc.getName();\n");
		formatHandlerSrc.append("		int dims = 0;\n");
		// Counts leading '[' characters, which mark array descriptor names such as
		// "[[Ljava.lang.String;" or "[I".
		formatHandlerSrc.append("		while (dims < name.length() && name.charAt(dims) == '[') dims++;\n");
		formatHandlerSrc.append("		if (dims > 0) {\n");
		// Primitive arrays such as "[I" or "[[B" resolve without the package check, because the
		// character after the brackets is not 'L'.
		formatHandlerSrc.append("			if (dims >= name.length() || name.charAt(dims) != 'L') return super.resolveClass(desc);\n");
		// Strips the 'L' and trailing ';': "[[Ljava.lang.String;" has dims 2 and becomes
		// "java.lang.String".
		formatHandlerSrc.append("			name = name.substring(dims + 1, name.length() - 1);\n");
		formatHandlerSrc.append("		}\n");
		// packageName is inserted as a string literal, and the trailing dot in each prefix admits
		// sub-packages too.
		formatHandlerSrc.append(new StringBuffer("		if (name.startsWith(\"com.qualevan.services.\") || name.startsWith(\"").append(packageName).append(".\")\n").toString());
		formatHandlerSrc.append("				|| inPackage(name, \"java.lang.\") || inPackage(name, \"java.util.\") || inPackage(name, \"java.math.\")) {\n");
		formatHandlerSrc.append("			return super.resolveClass(desc);\n");
		formatHandlerSrc.append("		}\n");
		// The exception reports the original descriptor name, array brackets included.
		formatHandlerSrc.append("		throw new InvalidClassException(desc.getName(), \"class not permitted\");\n");
		formatHandlerSrc.append("	}\n");
		formatHandlerSrc.append("	private static boolean inPackage(String name, String pkg) {\n");
		// Accepts only names with no further dot after the prefix: "java.util.HashMap" passes,
		// "java.util.concurrent.Semaphore" does not, and "java.util.HashMap$Node" passes because
		// '$' is not a dot.
		formatHandlerSrc.append("		return name.startsWith(pkg) && name.indexOf('.', pkg.length()) < 0;\n");
		formatHandlerSrc.append("	}\n");
		formatHandlerSrc.append("}\n\n");
	}
	
	private void writeContentReader(StringBuffer formatHandlerSrc, String fieldName){
		// An XMLReader whose only working method is parse(InputSource); it ignores the input
		// source and emits SAX events built from the enclosing handler's field.
		formatHandlerSrc.append("public class ContentReader implements org.xml.sax.XMLReader {\n");
		formatHandlerSrc.append("	private ContentHandler fieldContentHandler = null;\n");
		formatHandlerSrc.append("	public org.xml.sax.ContentHandler getContentHandler() {return null;}\n");
		formatHandlerSrc.append("	public org.xml.sax.DTDHandler getDTDHandler() {return null;}\n");
		formatHandlerSrc.append("	public org.xml.sax.EntityResolver getEntityResolver() {return null;}\n");
		formatHandlerSrc.append("	public org.xml.sax.ErrorHandler getErrorHandler() {return null;}\n");
		formatHandlerSrc.append("	public boolean getFeature(String name) throws org.xml.sax.SAXNotSupportedException, org.xml.sax.SAXNotRecognizedException {return false;}\n");
		formatHandlerSrc.append("	public Object getProperty(String name) throws org.xml.sax.SAXNotSupportedException, org.xml.sax.SAXNotRecognizedException {return null;}\n");
		formatHandlerSrc.append("	public void setDTDHandler(org.xml.sax.DTDHandler handler) {}\n");
		formatHandlerSrc.append("	public void setEntityResolver(org.xml.sax.EntityResolver resolver) {}\n");
		formatHandlerSrc.append("	public void setErrorHandler(org.xml.sax.ErrorHandler handler) {}\n");
		formatHandlerSrc.append("	public void setFeature(String name, boolean value) throws org.xml.sax.SAXNotSupportedException, org.xml.sax.SAXNotRecognizedException {}\n");
		formatHandlerSrc.append("	public void setProperty(String name, Object value) throws org.xml.sax.SAXNotSupportedException, org.xml.sax.SAXNotRecognizedException {}\n");
		formatHandlerSrc.append("	public void parse(String systemId) throws java.io.IOException, org.xml.sax.SAXException {}\n");
		formatHandlerSrc.append("	public void parse(org.xml.sax.InputSource input) throws java.io.IOException, org.xml.sax.SAXException {\n");
		formatHandlerSrc.append("		try {\n");
		formatHandlerSrc.append("			Attributes attributes = new AttributesImpl();\n");
		// Requires setContentHandler to have been called first; with no handler the
		// NullPointerException is caught by the generated catch and printed.
		formatHandlerSrc.append("			this.fieldContentHandler.startDocument();\n");
		// The elements emitted are fixed at generation time by fieldName; only three names are
		// recognised, and any other yields a document with just startDocument and endDocument.
		// Elements are emitted as siblings with no enclosing root element.
		if (fieldName.equals("fieldCustomer")){
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"number\", \"number\", attributes);\n");
			// The whole string is passed as one characters call; a null getter result throws
			// NullPointerException, which the generated catch handles.
			formatHandlerSrc.append(new StringBuffer("				this.fieldContentHandler.characters(").append(fieldName).append(".getNumber().toCharArray(), 0, ").append(fieldName).append(".getNumber().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"number\", \"number\");\n");
		
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"firstName\", \"firstName\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getFirstName().toCharArray(), 0, ").append(fieldName).append(".getFirstName().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"firstName\", \"firstName\");\n");
	
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"lastName\", \"lastName\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getLastName().toCharArray(), 0, ").append(fieldName).append(".getLastName().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"lastName\", \"lastName\");\n");
		}else if (fieldName.equals("fieldPurchaseOrder")){
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"orderNumber\", \"orderNumber\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getOrderNumber().toCharArray(), 0, ").append(fieldName).append(".getOrderNumber().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"orderNumber\", \"orderNumber\");\n");

			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"description\", \"description\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getDescription().toCharArray(), 0, ").append(fieldName).append(".getDescription().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"description\", \"description\");\n");
		
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"partNumber\", \"partNumber\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getPartNumber().toCharArray(), 0, ").append(fieldName).append(".getPartNumber().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"partNumber\", \"partNumber\");\n");			
		}else if (fieldName.equals("fieldAddress")){
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"customerNumber\", \"customerNumber\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getCustomerNumber().toCharArray(), 0, ").append(fieldName).append(".getCustomerNumber().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"customerNumber\", \"customerNumber\");\n");

			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"city\", \"city\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getCity().toCharArray(), 0, ").append(fieldName).append(".getCity().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"city\", \"city\");\n");
		
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"state\", \"state\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getState().toCharArray(), 0, ").append(fieldName).append(".getState().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"state\", \"state\");\n");			

			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"street\", \"street\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getStreet().toCharArray(), 0, ").append(fieldName).append(".getStreet().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"street\", \"street\");\n");			
		
			formatHandlerSrc.append("		this.fieldContentHandler.startElement(\"\", \"zipCode\", \"zipCode\", attributes);\n");
			formatHandlerSrc.append(new StringBuffer("			this.fieldContentHandler.characters(").append(fieldName).append(".getZipCode().toCharArray(), 0, ").append(fieldName).append(".getZipCode().length());\n").toString());
			formatHandlerSrc.append("		this.fieldContentHandler.endElement(\"\", \"zipCode\", \"zipCode\");\n");			
		}
		// endDocument follows the elements in every branch, including when no fieldName matched.
		formatHandlerSrc.append("			this.fieldContentHandler.endDocument();\n");
		// Any exception in parse, including SAXException from the handler, is printed and not
		// rethrown, so parse returns normally to its caller.
		formatHandlerSrc.append("		} catch (Exception e) {\n");
		formatHandlerSrc.append("			e.printStackTrace();\n");
		formatHandlerSrc.append("		}			\n");
		formatHandlerSrc.append("	}\n");
		// Stores the handler that parse sends its events to.
		formatHandlerSrc.append("	public void setContentHandler(org.xml.sax.ContentHandler handler) {\n");
		formatHandlerSrc.append("		this.fieldContentHandler = handler;\n");
		formatHandlerSrc.append("	}\n");
		formatHandlerSrc.append("}  \n");		
	}
}
