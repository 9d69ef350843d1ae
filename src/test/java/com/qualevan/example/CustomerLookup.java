/*
 * Runs the QualeVan path end to end without WSIF's runtime. Reading the WSDL yields one function
 * name per binding operation. Each function name is mapped to a handler class that is generated,
 * compiled and loaded once. Every customer number then goes through every function on one shared
 * interaction, and each reply is printed as XML.
 */
package com.qualevan.example;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.Record;
import javax.resource.cci.Streamable;
import javax.tools.ToolProvider;
import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Part;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.wsif.providers.jca.WSIFFormatHandler_JCA;
import org.apache.wsif.util.WSIFUtils;

import com.qualevan.j2c.QualeVanInteractionSpec;
import com.qualevan.j2c.QualeVanManagedConnectionFactory;
import com.qualevan.j2c.formathandler.QualeVanFormatHandlerGenerator;
import com.qualevan.wsdl.extensions.j2c.qualevan.QualeVanExtensionRegistry;
import com.qualevan.wsdl.extensions.j2c.qualevan.QualeVanOperation;

/**
 * Does WSIF's part for the QualeVan binding: reads a WSDL, generates and compiles a format handler
 * for each operation's output type, and calls each operation through the resource adapter for each
 * customer number. Arguments: the WSDL file, then one or more customer numbers.
 */
public class CustomerLookup
{
	public static void main(String[] args)
		throws Exception
	{
		WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
		reader.setFeature("javax.wsdl.verbose", false);
		// The registry must be set before readWSDL; otherwise operation elements would not be read
		// as QualeVanOperation and the cast below would fail.
		reader.setExtensionRegistry(new QualeVanExtensionRegistry());
		Definition def = reader.readWSDL(args[0]);
		// Only the first binding the map yields is used.
		Binding binding = (Binding) def.getAllBindings().values().iterator().next();
		// The host's parts reversed, followed by the path segments, name the package that the
		// handlers are generated and compiled into.
		String packageName = WSIFUtils.getPackageNameFromNamespaceURI(def.getTargetNamespace());

		// function name -> the compiled format handler of its output type
		Map<String, Class<?>> handlers = new LinkedHashMap<>();
		QualeVanFormatHandlerGenerator generator = new QualeVanFormatHandlerGenerator();
		for (BindingOperation operation : (List<BindingOperation>) binding.getBindingOperations())
		{
			// The first part of the output message gives the type; its local name after
			// com.qualevan.services names the bean the handler produces, so type Customer gives
			// com.qualevan.services.Customer.
			Part part = (Part) operation.getOperation().getOutput().getMessage().getOrderedParts(null).get(0);
			// The encoding must be "qualevan"; the generator test shows that soap gives null,
			// which would fail at the next line.
			Hashtable sources = generator.generate(packageName, "com.qualevan.services." + part.getTypeName().getLocalPart(),
				def, binding, "qualevan", def.getTargetNamespace(), part.getTypeName(), 0, generator.createGenerationContext());
			// Only the first key is used; the generator test expects exactly one, the type name
			// followed by FormatHandler.
			String handlerName = (String) sources.keySet().iterator().next();
			// The first extensibility element of each operation must be its QualeVanOperation; its
			// function name keys the map and later the interaction spec.
			QualeVanOperation qualeVanOperation = (QualeVanOperation) operation.getExtensibilityElements().get(0);
			// The handler is generated into packageName, so its binary name is that package, a dot
			// and the key.
			handlers.put(qualeVanOperation.getFunctionName(), compile(packageName + "." + handlerName, (InputStream) sources.get(handlerName)));
		}

		// One connection and one interaction serve every call below.
		Interaction interaction = ((ConnectionFactory) new QualeVanManagedConnectionFactory().createConnectionFactory())
			.getConnection().createInteraction();
		// A Transformer without a stylesheet copies the handler's source to text unchanged.
		Transformer identity = TransformerFactory.newInstance().newTransformer();
		// Customer numbers start at index 1; with only the WSDL argument the handlers are still
		// compiled, but no call is made.
		for (int i = 1; i < args.length; i++)
		{
			for (Map.Entry<String, Class<?>> handler : handlers.entrySet())
			{
				QualeVanInteractionSpec spec = new QualeVanInteractionSpec();
				spec.setFunctionName(handler.getKey());
				// A new handler for each call, since reading stores the reply in the handler.
				WSIFFormatHandler_JCA output = (WSIFFormatHandler_JCA) handler.getValue().getDeclaredConstructor().newInstance();
				// The input record serializes the number as a String; the output record passes the
				// reply stream to the handler. A false result is printed, not thrown.
				if (interaction.execute(spec, new StreamRecord(args[i]), new StreamRecord(output)))
				{
					StringWriter xml = new StringWriter();
					identity.transform((Source) output.getObjectPart(SAXSource.class), new StreamResult(xml));
					System.out.println(handler.getKey() + " " + args[i] + ": " + xml);
				}
				else
				{
					System.out.println(handler.getKey() + " " + args[i] + ": the function failed");
				}
			}
		}
	}

	/**
	 * Compiles a generated handler's source and loads the class. The class path is taken from where
	 * the classes it needs were loaded, since java.class.path may hold only a launcher.
	 */
	public static Class<?> compile(String className, InputStream source)
		throws Exception
	{
		// Each call gets its own temporary directory, so handlers with the same name do not
		// overwrite each other.
		Path dir = Files.createTempDirectory("handlers");
		// The file must carry the simple class name, since javac rejects a public class in a file
		// of another name.
		Path file = dir.resolve(className.substring(className.lastIndexOf('.') + 1) + ".java");
		Files.copy(source, file);
		String classPath = location(WSIFFormatHandler_JCA.class) + File.pathSeparator + location(Streamable.class);
		// Null streams make the compiler use the process's standard streams; any exit status other
		// than 0 means the source failed to compile.
		if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), "-cp", classPath, file.toString()) != 0)
		{
			throw new IllegalStateException("The generated " + className + " does not compile");
		}
		// The parent is this class's loader, so the handler resolves WSIF and service classes from
		// the running program; its own class comes from dir.
		return new URLClassLoader(new URL[] {dir.toUri().toURL()}, CustomerLookup.class.getClassLoader()).loadClass(className);
	}

	private static String location(Class<?> type)
		throws Exception
	{
		// The code source URL is turned into a file-system path through a URI, so escaped
		// characters such as spaces are decoded.
		return Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
	}

	/**
	 * WSIF's record: written, it streams its part as one serialized object (the customer number);
	 * read, it hands the stream to its part (a format handler).
	 */
	public static class StreamRecord implements Record, Streamable
	{
		private Object part = null;
		private String recordName = null;
		private String recordShortDescription = null;

		public StreamRecord(Object part)
		{
			this.part = part;
		}

		/**
		 * The part must be Streamable here; the connection calls this with a stream holding the
		 * one serialized reply.
		 */
		public void read(InputStream inputStream)
			throws IOException
		{
			((Streamable) part).read(inputStream);
		}

		public void write(OutputStream outputStream)
			throws IOException
		{
			// The part must be Serializable; a plain Object throws NotSerializableException, which
			// the interaction test expects as a ResourceException.
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
			objectOutputStream.writeObject(part);
			objectOutputStream.flush();
		}

		public String getRecordName()
		{
			return recordName;
		}

		public void setRecordName(String name)
		{
			recordName = name;
		}

		public String getRecordShortDescription()
		{
			return recordShortDescription;
		}

		public void setRecordShortDescription(String description)
		{
			recordShortDescription = description;
		}

		public Object clone()
			throws CloneNotSupportedException
		{
			// Record extends Cloneable, so this gives a shallow copy sharing the same part.
			return super.clone();
		}
	}
}
