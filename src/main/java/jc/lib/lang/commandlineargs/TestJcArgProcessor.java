/*
 * Exercises JcArgProcessor with a fixed argument array instead of the real args. It registers five
 * parameters through chained addParameter calls and reads each one right away. It then prints the
 * command-line help, the activated-option texts and the values it read.
 */
package jc.lib.lang.commandlineargs;

import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

@JcAppInfo(
		aTitle = "Test JcArgsProcessor",	
		bVMjr = 0,	
		cVMnr = 0,	
		dVSec = 0,	
		eVState = JcEAppReleaseState.PROOF_OF_CONCEPT,	
		fRelYr=2023,	gRelMth=10,	hRelDy=21	
)	
public class TestJcArgProcessor {

	public static void main(String[] args) {	
		final String[] pseudoArgs = {"bla", " bli", "blub",
									"-debug",
									"-value=4",
									"-price=7"};
		JcUApp.init();
		final JcArgProcessor ap = JcUArgProcessor.init(pseudoArgs);

		// -noEmail is absent from pseudoArgs, so containsFull gives false and listActivatedOptions
		// prints its TextWhenAbsent.
		final boolean noEmail = ap.addParameter(new JcArgParam(
				ap,"-noEmail",
				"Disables email",
				"Emails diabled",
				null,
				"Email sending allowed")
				).containsFull();

		// The argument -debug matches exactly, so this is true.
		final boolean debug = ap.addParameter(new JcArgParam(
				ap,"-debug",
				"Enables debug messages",
				"debug messages enabled",
				null,
				null)
				).containsFull();

		// -value=4 is present, so the default 666 is not used and the variable wraps 4.
		final int value = ap.addParameter(new JcArgParam(
				ap,"-value",
				"set a value",
				null,
				"value set to ["+JcArgParam.PLACEHOLDER+"]",
				"no value set, using 667")
				).getValue("666").toInt();

		// The getValue() without a default throws when no value is assigned; here -price=7
		// supplies 7.
		final int price = ap.addParameter(new JcArgParam(
				ap,"-price",
				"set a price",
				null,
				"price set to ["+JcArgParam.PLACEHOLDER+"]",
				null)
				).getValue().toInt(0);

		final int schnaps = ap.addParameter(new JcArgParam(
				ap,"-schnaps",
				"set a lol",
				null,
				"price set to ["+JcArgParam.PLACEHOLDER+"]",
				null)
				).getValue().toInt(0);

		System.out.println(JcUApp.getDefaultDialogTitle());
		System.out.println("\t"+ap.getCommandLine());
		System.out.println("Chosen options:");
		System.out.println(ap.listActivatedOptions());
		System.out.println("noem: "+noEmail);
		System.out.println("deb: "+debug);
		System.out.println("val: "+value);
		System.out.println("pri: "+price);
		System.out.println("schnaps: "+schnaps);
	}	

}
