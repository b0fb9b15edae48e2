/*
 * Maps operating system names to a fixed tree of enum constants and answers whether one system
 * descends from another. Each constant holds its display names and a parent link; roots have a
 * null parent. resolve turns every stored name into a case-insensitive pattern and scans the
 * constants from last declared to first, returning the first hit. getSystemOS feeds the running
 * system's name from JcEnvironmentOS into resolve. is walks the parent chain, so a check against a
 * family constant also succeeds for every descendant.
 */
package jc.lib.java.environment;

import java.util.regex.Pattern;

import jc.lib.lang.string.JcUStringBuilder;

@SuppressWarnings("nls")
public enum JcEOperatingSystem {
	
	/**
	 * Sitting at index 0, this constant is the last one resolve tries.
	 */
	$INVALID$(null, "[invalid]"),
	/**
	 * The parent argument, not the indentation, defines the tree. Java rejects forward references
	 * in enum constant arguments, so every parent is declared earlier. Parent chains therefore
	 * cannot loop, and each one ends at a constant whose parent is null.
	 */
	Windows(null),
		Windows_NT(Windows),
			Windows_NT_3_1(Windows_NT, "Windows NT 3.1"),
				Windows_NT_3_5(Windows_NT_3_1, "Windows NT 3.5"),
					Windows_NT_3_51(Windows_NT_3_5, "Windows NT 3.51"),
						Windows_NT_4(Windows_NT_3_51),
							/**
							 * A constant given several names matches any of them in resolve, while
							 * toString shows only the last one.
							 */
							Windows_2000(Windows_NT_4, "Windows NT 5", "Windows 2000"),
								Windows_XP(Windows_2000, "Windows NT 5.1", "Windows XP"),
									Windows_Server(Windows_XP),
										Windows_Server_2003(Windows_Server, "Windows NT 5.2", "Windows Server 2003"),
											/**
											 * Several constants share a name. resolve returns the
											 * one declared latest, because it scans backwards.
											 */
											Windows_HOME_SERVER(Windows_Server, "Windows NT 6", "Windows Home Server"),
										Windows_Server_2008(Windows_Server, "Windows NT 6", "Windows Server 2008"),
											Windows_Server_2008_R2(Windows_Server, "Windows NT 6.1", "Windows Server 2008 R2"),
												Windows_HOME_SERVER_2011(Windows_Server, "Windows NT 6.1", "Windows Home Server 2011"),
											Windows_Server_2012(Windows_Server, "Windows NT 6.2", "Windows Server 2012"),
										Windows_Server_2016(Windows_Server, "Windows NT 6.2", "Windows Server 2016"),
									Windows_Vista(Windows_XP, "Windows NT 6", "Windows Vista"),
										Windows_7(Windows_NT, "Windows NT 6.1", "Windows 7"),
											Windows_8(Windows_NT, "Windows NT 6.2", "Windows 8"),
												Windows_8_1(Windows_8, "Windows NT 6.3", "Windows 8.1"),
									Windows_10(Windows_NT, "Windows NT 10", "Windows 10"),
							Windows_2003(Windows_NT),
						Windows_2008(Windows_NT),
					Windows_RT(Windows_7, "Windows NT 6.2", "Windows RT"),
						Windows_RT_8_1(Windows_7, "Windows NT 6.3", "Windows RT 8.1"),
		Windows_1(Windows),
			Windows_2(Windows_1),
				Windows_2x(Windows_1, "Windows 2.x"),
			Windows_3(Windows_1),
				Windows_3_1(Windows_1, "Windows 3.1"),
					Windows_3_11(Windows_1, "Windows 3.11"),
				Windows_95(Windows_1, "Windows 4", "Windows 95"),
					Windows_98(Windows_1, "Windows 4.1", "Windows 98"),
						Windows_98SE(Windows_1, "Windows 4.1", "Windows 98SE"),
					Windows_ME(Windows_1, "Windows 4.9", "Windows Me"),
				Windows_CE(Windows_95),
					Windows_CE_1(Windows_CE),
					Windows_CE_2(Windows_CE),
					Windows_CE_3(Windows_CE),
					Windows_CE_4(Windows_CE),
					Windows_CE_5(Windows_CE),
					Windows_CE_6(Windows_CE),
					Windows_CE_7(Windows_CE),
						Windows_Pocket_PC(Windows_CE_3),
							Windows_Pocket_PC_2000(Windows_Pocket_PC),
							Windows_Pocket_PC_2002(Windows_Pocket_PC),
								Windows_Mobile(Windows_Pocket_PC_2002),
									Windows_Mobile_2003(Windows_Mobile),
									Windows_Mobile_2003_SE(Windows_Mobile),
									Windows_Mobile_5(Windows_Mobile),
										Windows_Mobile_6(Windows_CE_5),
						Windows_Phone(Windows_CE_7),
							Windows_Phone_7(Windows_Phone),
							Windows_Phone_8(Windows_RT),

	PDP7(null, "PDP-7"),
	Unics(PDP7),
	Unix(Unics),
		Unix_1(Unix),
		Unix_2(Unix_1),
		Unix_3(Unix_2),
		Unix_4(Unix_3),
		Unix_5(Unix_4),
		Unix_6(Unix_5),
		Unix_7(Unix_6),
		Unix_32V(Unix_7, "Unix/32V"),
		Unix_8(Unix_7),
		Unix_9(Unix_8),
		Unix_10(Unix_9),
		PWB_Unix(Unix_4, "PWB/Unix"),
			BSD(Unix_32V),
				BSD_3(BSD),
					BSD_4_2(BSD_3, "BSD 4.2"),
					BSD_4_3(BSD_4_2, "BSD 4.3"),
						BSD_4_3_Tahoe(BSD_4_3, "BSD 4.3 Tahoe"),
							BSD_NET_1(BSD_4_3_Tahoe, "BSD Net/1"),
							BSD_4_3_Reno(BSD_4_3_Tahoe, "BSD 4.3 Reno"),
								BSD_NET_2(BSD_4_3_Reno, "BSD Net/2"),
								BSD_4_4_Lite(BSD_4_3_Reno, "BSD 4.4-Lite"),
			NetBSD(BSD_NET_2),
				NetBSD_0_8(NetBSD, "NetBSD 0.8"),
				NetBSD_1_1(NetBSD_0_8, "NetBSD 1.1"),
				NetBSD_1_3(NetBSD_1_1, "NetBSD 1.3"),
			OpenBSD(NetBSD_0_8),
			$386BSD(BSD_NET_2, "386BSD"),
				FreeBSD($386BSD),
			NexTSTEP(BSD_4_3),
			OPENSTEP(BSD_4_3),
				Mac_OS_X_Server(NexTSTEP),
					Mac_OS_X(Mac_OS_X_Server),
					OS_X(Mac_OS_X_Server),
					maxOS(Mac_OS_X_Server),
		Xenix(Unix_7),
			SCO_Xenix(Xenix),
				SCO_Unix(SCO_Xenix),
					OpenServer(SCO_Unix),
						OpenServer_10(FreeBSD),
		SYSTEM_III(PWB_Unix),
				SYSTEM_V(SYSTEM_III),
					UnixWare(SYSTEM_V),
						Solaris(UnixWare),
							Solaris_10(Solaris),
								Solaris_11(Solaris_10),
						OpenSolaris(Solaris_10),
					HP_UX(SYSTEM_III, "HP-UX"),
				AIX(BSD_4_2),
				SunOS(BSD_3),
	Unix_LIKE_SYSTEMS(Unix_10, "[Unix like systems]"),
		Linux(Unix_LIKE_SYSTEMS),
		Minix(Unix_LIKE_SYSTEMS),
			Debian(Linux),
				Knoppix(Debian),
				Clonezilla_Live(Debian),
				Ubuntu(Debian),
					Kubuntu(Ubuntu),
					Xubuntu(Ubuntu),
					Ubuntulite(Ubuntu),
					Zenubuntu(Ubuntu),
					Lubuntu(Ubuntu), 
						Peppermint_OS(Lubuntu),
					Mandragora(Ubuntu), 
					Ubuntu_MATE(Ubuntu),
					Ubuntu_GNOME(Ubuntu),
					Ubuntu_Rescue_Mix(Ubuntu),
					Linux_Mint(Ubuntu),
					nUbuntu(Ubuntu),
					Edubuntu(Ubuntu),
				ARCO_DEBIAN(Debian, "Arco-Debian"),
				Voyage(Debian),
				BOSS(Debian),
				Raspbian(Debian),
					Raspyfi(Raspbian),
						Volumio(Raspyfi),
							Moode(Volumio),
				Linux_Mint_Debian_Edition(Debian),
					Solus_OS(Linux_Mint_Debian_Edition),
				Metamorphose(Debian),
				$2XOS(Debian, "2XOS"),
				SLS(Debian),
					Slackware(SLS),
						MNIS(Slackware),
						DARKSTAR(Slackware),
						Kate(Slackware),
							Kate_OS(Kate),
						Porteus(Slackware),
						Slackel(Slackware),
				S_U_S_E(Slackware, "S.u.S.E"),
					SuSE(S_U_S_E),
						CAIXA_MAGICA(SuSE, "Caixa Mágica"),
						Stresslinux(SuSE, "Stresslinux"),
						SUSE(SuSE),
							Linkat(SUSE),
							OpenSUSE(SUSE),
								Keysoft(OpenSUSE),
								EasyNAS(OpenSUSE),
								GeckoLinux(OpenSUSE),
								JOPUX(OpenSUSE),
						Sun_JDS(SuSE),
						United_Linux(SuSE),
						Astaro(SuSE),
			Red_Hat(Linux),
				Caldera(Red_Hat),
				Mandrake(Red_Hat),
					Mandriva(Mandrake),
						Unity(Mandriva),
				Fedora_Code(Red_Hat),
					Fedora(Fedora_Code),
						Viperr(Fedora, "Viperr"),
						Fusion(Fedora, "Fusion"),
				Red_Hat_Enterprise(Red_Hat, "Red Hat Enterprise"),
					CentOS(Red_Hat_Enterprise),
						OpenNode(CentOS),
					Oracle_Enterprise(Red_Hat_Enterprise),
						Oracle_Linux(Oracle_Enterprise),
					ServOS(Red_Hat_Enterprise, "ServOS"),
							FrameOS(Red_Hat_Enterprise),
					StartCom(Red_Hat_Enterprise),
				CERN(Red_Hat_Enterprise),
			Enoch(Linux),
				Gentoox(Enoch),
				Gentoo(Enoch),
					Pentoo(Gentoo),
					Chrome_OS(Gentoo),
						Chromium_OS(Chrome_OS),
							NayuOS(Chromium_OS),
							CloudReady(Chromium_OS),
					CoreOS(Gentoo),
						Container_Linux(CoreOS),
					Porteus_Kiosk(Gentoo),
					Liberte(Gentoo, "Liberté"),
					Nova(Gentoo),
					SystemRescueCD(Gentoo),
					Calculate(Gentoo),
					Pardus(Gentoo),
					Bintoo(Gentoo),
					epiOS(Gentoo),
					VidaLinux(Gentoo),
						VLOS(VidaLinux),
					Jollix(Gentoo),
					Ututo(Gentoo),
					Ututo_E(Ututo, "Ututo-e"),
					Ututo_XS(Ututo, "Ututo XS"),
			Arch(Linux, "Arch"),
				Chaox(Arch),
				LinHES(Arch),
				CTKarchLive(Arch),
					CTKArch(CTKarchLive),
				ArchBang(Arch),
				Manjaro(Arch),
					Sonar(Manjaro),
					Netrunner_Rolling(Manjaro),
				PoliArch(Arch),
				BlackArch(Arch),
				Apricity(Arch),
				KaOS(Arch),
				Cinnarch(Arch),
					Antergos(Cinnarch),
				Bridge(Arch),
				Parabola(Arch),
				Arch_Linux_ARM(Arch),
				KahelOS(Arch),
				Chakra(Arch),
				AL_AMLUG(Arch, "AL-AMLUG"),
					Archie(AL_AMLUG),
			Android(Linux),
				Android_x86(Android, "Android-x86"),
					Phoenix_OS(Android_x86),
					Remix_OS(Android_x86),
				Android_IA(Android, "Android-IA"),
				CyanogenMod(Android),
					LineageOS(CyanogenMod),
					Cyanogen_OS(CyanogenMod),
			Linux_From_Scratch(Linux),
				NuTyX(Linux_From_Scratch),
				AryaLinux(Linux_From_Scratch),
				KaarPux(Linux_From_Scratch),
				ZENIX(Linux_From_Scratch),
			Jurix(Linux),
		MPE_IX(Unix, "MPE/iX"),
		OS_390(Unix, "OS/390"),

		Irix(Unix),
		Digital_Unix(Unix),
		NETWARE_4_11(Unix, "NetWare 4.11"),
		OSF1(Unix),									// Open Software Foundation

	DEC_OS(null),
		OpenVMS(DEC_OS, "OpenVMS"),

	DOS(null),
		OS_2(DOS, "OS/2"),
		;



	/**
	 * Never empty. Each entry is a literal name that resolve turns into a regular expression.
	 */
	private final String[] mNames;
	/**
	 * Null only for root constants.
	 */
	private final JcEOperatingSystem mParent;



	/**
	 * Returns null rather than throwing when no name matches, so callers must handle null. A name
	 * that matches several constants resolves to the one with the highest ordinal.
	 */
	public static JcEOperatingSystem resolve(String pOsName) {
		JcEOperatingSystem[] vals = values();
		// later entries are more specific, so they are checked first
		for (int i = vals.length - 1; i >= 0; i--) {
			JcEOperatingSystem os = vals[i];

			for (String name : os.mNames) {
				// Dots are escaped so they match only a literal dot. The optional tail must start
				// with a non-word character directly followed by a digit. For a stored name "Abc
				// 4", the inputs "Abc 4" and "abc 4.1" match (the tail is ".1"), but "Abc 4 SP2"
				// does not, because a letter follows the space.
				String regExName = name.replaceAll("\\.", "\\\\\\.") + "(\\W\\d.*)?"; // may go on with a further version number, e.g. a minor version
				Pattern p = Pattern.compile(regExName, Pattern.CASE_INSENSITIVE);
				// matches() must cover the whole input, so a stored name found only inside a
				// longer string does not count.
				boolean matches = p.matcher(pOsName).matches();
				if (matches) return os;
			}

		}
		// Reached only after every name of every constant has failed to match.
		System.out.println("WARNNIG: cannot find OS for OS name '"+ pOsName +"'!");
		return null;
	}



	/**
	 * Returns the correct enum-instance of the currently used OS of the system that executes this code running the user-interface.<br>
	 *
	 * <b>But you are probably looking for {@link #resolve(String)}.</b>
	 */
	public static JcEOperatingSystem getSystemOS() {
		// The result is null whenever resolve finds no constant for this name.
		String osName = JcEnvironmentOS.getOsName();
		return resolve(osName);
	}



	/**
	 * Called with only a parent, the varargs array is empty, so the constant's own name is used.
	 * name() already works here because the enum machinery sets it before the constructor body
	 * runs.
	 */
	private JcEOperatingSystem(JcEOperatingSystem pParent, String... pNames) {
		// Underscores become spaces, so a constant A_B_C gets the single name "A B C".
		if (pNames == null || pNames.length < 1) { mNames = new String[1]; mNames[0] = name().replaceAll("_", " "); }
		else mNames = pNames;
		mParent = pParent;
	}



	/**
	 * Hands out the enum's own array. Callers must not modify it, because resolve and toString
	 * read it for every user of the constant.
	 */
	public String[] getNames() {
		return mNames;
	}
	public JcEOperatingSystem getParent() {
		return mParent;
	}
	@Override
	public String toString() {
		// Uses the last name. The two replacements strip regex-style escapes and ".*" sequences
		// from it before display.
		String name = mNames[mNames.length - 1];
		name = name.replaceAll("\\\\.", ".");
		name = name.replaceAll("\\.\\*", "");
		return name;
	}



	/**
	 * A constant counts as itself, so x.is(x) is true. Passing null returns false, because the
	 * loop stops before current could equal null.
	 */
	public boolean is(JcEOperatingSystem pOS) {
		JcEOperatingSystem current = this;
		while (current != null) {
			// Identity comparison is enough, because enum constants are singletons.
			if (current == pOS) return true;
			current = current.mParent;
		}
		return false;
	}



	/**
	 * Prints every constant with its parent (shown as "null" for roots) and its names, then
	 * detects the running system and tests it against six family constants.
	 */
	public static void main(String[] args) {
		System.out.println("List of registered OSs:");
		for (JcEOperatingSystem os : JcEOperatingSystem.values()) {
			System.out.print( "\t" + os );
			System.out.print( "\t(" + os.getParent() + ")");
			final String[] names = os.getNames();
			System.out.println( "\t[" + JcUStringBuilder.buildFromArray(", ", names) + "]" );
		}
		System.out.println( "Total: " + JcEOperatingSystem.values().length);


		System.out.println("\nDetecting OS...");

		JcEOperatingSystem thisOS = JcEOperatingSystem.getSystemOS();
		System.out.println("Detected OS: " + thisOS );

		System.out.println("Is Windows: " + thisOS.is(JcEOperatingSystem.Windows));
		System.out.println("Is Windows NT: " + thisOS.is(JcEOperatingSystem.Windows_NT));
		System.out.println("Is Windows 1: " + thisOS.is(JcEOperatingSystem.Windows_1));
		System.out.println("Is Unix: " + thisOS.is(JcEOperatingSystem.Unix));
		System.out.println("Is Linux: " + thisOS.is(JcEOperatingSystem.Linux));
		System.out.println("Is Debian: " + thisOS.is(JcEOperatingSystem.Debian));
	}



}
