/*
 * Builds temporary passwords from a random German noun, a random German verb and a random base-36
 * number, with every choice drawn from one shared SecureRandom. The two word tables are kept as
 * constant text blocks and split into arrays when the class loads. generateTempPassword picks one
 * noun and one verb, lowercases them and spells out umlauts. It then swaps exactly one letter for
 * a look-alike digit and appends the number. The generator is stateless apart from the shared
 * random source and the two arrays, so calls need no setup or order.
 */
package jc.lib.session;

import java.security.SecureRandom;

import jc.lib.lang.string.JcUString;

public class JcRandomPasswordGenerator {

	/**
	 * One SecureRandom serves every pick in this class: the word indices, the substitution
	 * position and the numeric suffix.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * This works even though VERBS_TEMPLATE is declared further down, because a static final
	 * String built only from literals is a compile-time constant. The template has no trailing
	 * separator, so the last verb ("zwingen") becomes its own entry and no empty string is
	 * produced.
	 */
	private static String[] VERBS = JcRandomPasswordGenerator.VERBS_TEMPLATE.split("\r\n");
	/**
	 * Splitting only on "," leaves a leading space on most entries, for example " Anzug". The
	 * three template groups are joined with a bare ",", so entries such as "Adresse" and "Auge"
	 * have no space.
	 */
	private static String[] NOUNS = JcRandomPasswordGenerator.NOUNS_TEMPLATE.split(",");

	/** 
	 * erstellt eine Kombination aus Nomen, Verb und einer Zufallszahl (48 Bit, Basis 36), alles aus einem SecureRandom
	 */
	public static String generateTempPassword() {
		String verb = JcUString.trim(VERBS[RANDOM.nextInt(VERBS.length)]);
		// Each pick goes through JcUString.trim, which deals with the leading spaces left by the
		// comma split.
		String noun = JcUString.trim(NOUNS[RANDOM.nextInt(NOUNS.length)]);
		// Lowercasing happens before the umlaut replacement, because replaceUmlaute handles only
		// lowercase letters. That order lets a capital such as the "Ü" in "Überraschung" become
		// "ue". The word order is noun, then verb, joined by one space.
		String version1 = replaceUmlaute((noun + " " + verb).toLowerCase());
		// This loop tries up to 2000 random positions and stops at the first one whose character
		// has a digit mapping. The result therefore always has exactly one substituted character.
		// Spaces and unmapped letters fall to the default branch, which starts the next try.
		for (int i = 0; i < 2000; i++) {
			// Example: for "hut baden" (length 9), pos 0 lands on 'h' and the loop continues. A
			// later pos 2 lands on 't', which maps to '7'.
			int pos = RANDOM.nextInt(version1.length());
			char rep;
			switch(version1.charAt(pos)) {
			case 's':
				rep = '5';
				break;
			case 'z':
				rep = '2';
				break;
			case 'o':
				rep = '0';
				break;
			case 'g':
				rep = '9';
				break;
			case 'l':
			case 'i':
				rep = '1';
				break;
			case 'b':
				rep = '6';
				break;
			case 'a':
				rep = '4';
				break;
			case 'e':
				rep = '3';
				break;
			case 't':
				rep = '7';
				break;
			default:
				continue;
			}
			// The string is rebuilt from the part before pos, the replacement digit, and whatever
			// JcUString.subStringAfter yields for pos + 1. In the example this gives "hu7 baden".
			String version2 = version1.substring(0, pos) + rep + JcUString.subStringAfter(version1, pos + 1);
			// The unsigned shift keeps the top 48 bits, so the value lies in 0 to 2^48-1. It is
			// never negative, so no minus sign appears. In base 36 it takes at most 10 digits and
			// has no padding; a value of 35 prints as "z". The result has the form "hu7 baden
			// <suffix>", with two spaces.
			return version2 + " " + Long.toString(RANDOM.nextLong() >>> 16, 36);
		}
		// This point is reached only if all 2000 tries hit unmapped characters. The method then
		// starts over with freshly picked words instead of returning a password without a
		// substitution.
		return generateTempPassword();
	}

	private static String replaceUmlaute(String pString) {
		String s = pString;
		s = s.replace("ä", "ae");
		s = s.replace("ö", "oe");
		s = s.replace("ü", "ue");
		return s;
	}

	/**
	 * Prints 100 sample passwords so the output format and variety can be inspected by eye.
	 */
	public static void main(String[] args) {
		for (int i = 0; i < 100; i++)
			System.out.println(generateTempPassword());
	}


	/**
	 * One verb per CRLF-terminated line, consumed by the split on "\r\n" above. A new verb needs
	 * its own "\r\n" unless it is placed last, otherwise two verbs merge into one entry.
	 */
	private static final String VERBS_TEMPLATE = "abfahren\r\n"
			+ "aktivieren\r\n"
			+ "anbeten\r\n"
			+ "anhalten\r\n"
			+ "antreffen\r\n"
			+ "arbeiten\r\n"
			+ "ärgern\r\n"
			+ "aufatmen\r\n"
			+ "austeilen\r\n"
			+ "ausstellen\r\n"
			+ "backen\r\n"
			+ "baden\r\n"
			+ "befehlen\r\n"
			+ "beginnen\r\n"
			+ "beißen\r\n"
			+ "bejahen\r\n"
			+ "belegen\r\n"
			+ "bestimmen\r\n"
			+ "bilden\r\n"
			+ "bluten\r\n"
			+ "bremsen\r\n"
			+ "charakterisieren\r\n"
			+ "chippen\r\n"
			+ "codieren\r\n"
			+ "covern\r\n"
			+ "dableiben\r\n"
			+ "dagegenhalten\r\n"
			+ "dahinplätschern\r\n"
			+ "dämmern\r\n"
			+ "danken\r\n"
			+ "decken\r\n"
			+ "deklinieren\r\n"
			+ "denken\r\n"
			+ "deuten\r\n"
			+ "dienen\r\n"
			+ "dolmetschen\r\n"
			+ "drucken\r\n"
			+ "drücken\r\n"
			+ "durchgeben\r\n"
			+ "ehelichen\r\n"
			+ "eifern\r\n"
			+ "einbauen\r\n"
			+ "einfallen\r\n"
			+ "ekeln\r\n"
			+ "emporblicken\r\n"
			+ "entbinden\r\n"
			+ "entriegeln\r\n"
			+ "entwickeln\r\n"
			+ "ergreifen\r\n"
			+ "erziehen\r\n"
			+ "essen\r\n"
			+ "explodieren\r\n"
			+ "fahren\r\n"
			+ "fallen\r\n"
			+ "fällen\r\n"
			+ "fangen\r\n"
			+ "fasten\r\n"
			+ "feilen\r\n"
			+ "festlegen\r\n"
			+ "fiebern\r\n"
			+ "fixieren\r\n"
			+ "fließen\r\n"
			+ "folgen\r\n"
			+ "fördern\r\n"
			+ "freuen\r\n"
			+ "funken\r\n"
			+ "gackern\r\n"
			+ "galoppieren\r\n"
			+ "garantieren\r\n"
			+ "gebrauchen\r\n"
			+ "gedenken\r\n"
			+ "genehmigen\r\n"
			+ "genießen\r\n"
			+ "gleichen\r\n"
			+ "glühen\r\n"
			+ "garnieren\r\n"
			+ "greifen\r\n"
			+ "gründen\r\n"
			+ "haben\r\n"
			+ "hacken\r\n"
			+ "halten\r\n"
			+ "handeln\r\n"
			+ "hassen\r\n"
			+ "hauen\r\n"
			+ "heften\r\n"
			+ "heilen\r\n"
			+ "herumlaufen\r\n"
			+ "hoffen\r\n"
			+ "honorieren\r\n"
			+ "idealisieren\r\n"
			+ "illuminieren\r\n"
			+ "implizieren\r\n"
			+ "infiltrieren\r\n"
			+ "inserieren\r\n"
			+ "investieren\r\n"
			+ "irren\r\n"
			+ "jagen\r\n"
			+ "jammern\r\n"
			+ "jauchzen\r\n"
			+ "joggen\r\n"
			+ "jubeln\r\n"
			+ "justieren\r\n"
			+ "kalkulieren\r\n"
			+ "kaltmachen\r\n"
			+ "kämmen\r\n"
			+ "kämpfen\r\n"
			+ "kapitulieren\r\n"
			+ "kegeln\r\n"
			+ "kellnern\r\n"
			+ "kichern\r\n"
			+ "klagen\r\n"
			+ "klären\r\n"
			+ "klumpen\r\n"
			+ "knacken\r\n"
			+ "konsumieren\r\n"
			+ "kreisen\r\n"
			+ "kurieren\r\n"
			+ "labern\r\n"
			+ "lachen\r\n"
			+ "landen\r\n"
			+ "lassen\r\n"
			+ "leben\r\n"
			+ "leeren\r\n"
			+ "leihen\r\n"
			+ "lenken\r\n"
			+ "leuchten\r\n"
			+ "liefern\r\n"
			+ "loben\r\n"
			+ "lohnen\r\n"
			+ "losziehen\r\n"
			+ "lüften\r\n"
			+ "machen\r\n"
			+ "malen\r\n"
			+ "manipulieren\r\n"
			+ "marschieren\r\n"
			+ "mäßigen\r\n"
			+ "messen\r\n"
			+ "mindern\r\n"
			+ "mischen\r\n"
			+ "mosern\r\n"
			+ "mühen\r\n"
			+ "nachbereiten\r\n"
			+ "nachgucken\r\n"
			+ "nächtigen\r\n"
			+ "nähen\r\n"
			+ "nähren\r\n"
			+ "neiden\r\n"
			+ "nerven\r\n"
			+ "niedermachen\r\n"
			+ "niesen\r\n"
			+ "normalisieren\r\n"
			+ "nötigen\r\n"
			+ "nutzen\r\n"
			+ "obsiegen\r\n"
			+ "öden\r\n"
			+ "offenbaren\r\n"
			+ "ökonomisieren\r\n"
			+ "ölen\r\n"
			+ "operieren\r\n"
			+ "ordnen\r\n"
			+ "orten\r\n"
			+ "paaren\r\n"
			+ "pachten\r\n"
			+ "packen\r\n"
			+ "parken\r\n"
			+ "passen\r\n"
			+ "pauken\r\n"
			+ "peitschen\r\n"
			+ "personalisieren\r\n"
			+ "pfeifen\r\n"
			+ "pflegen\r\n"
			+ "picken\r\n"
			+ "planen\r\n"
			+ "praktizieren\r\n"
			+ "proben\r\n"
			+ "protokollieren\r\n"
			+ "quadrieren\r\n"
			+ "quaken\r\n"
			+ "quälen\r\n"
			+ "qualifizieren\r\n"
			+ "qualmen\r\n"
			+ "quatschen\r\n"
			+ "quengeln\r\n"
			+ "querlegen\r\n"
			+ "quietschen\r\n"
			+ "quittieren\r\n"
			+ "radieren\r\n"
			+ "rahmen\r\n"
			+ "rangieren\r\n"
			+ "ranken\r\n"
			+ "rankommen\r\n"
			+ "raten\r\n"
			+ "räumen\r\n"
			+ "rechnen\r\n"
			+ "reden\r\n"
			+ "regeln\r\n"
			+ "reichen\r\n"
			+ "reinigen\r\n"
			+ "reparieren\r\n"
			+ "respektieren\r\n"
			+ "rinnen\r\n"
			+ "rollen\r\n"
			+ "rosten\r\n"
			+ "rückkehren\r\n"
			+ "ruhen\r\n"
			+ "rutschen\r\n"
			+ "sabbern\r\n"
			+ "sagen\r\n"
			+ "sägen\r\n"
			+ "salzen\r\n"
			+ "saugen\r\n"
			+ "schaben\r\n"
			+ "schenken\r\n"
			+ "schießen\r\n"
			+ "schlemmen\r\n"
			+ "schlingern\r\n"
			+ "schnappen\r\n"
			+ "schnitzen\r\n"
			+ "schwärzen\r\n"
			+ "sehen\r\n"
			+ "setzen\r\n"
			+ "sichern\r\n"
			+ "sprechen\r\n"
			+ "stehen\r\n"
			+ "strömen\r\n"
			+ "studieren\r\n"
			+ "tafeln\r\n"
			+ "tagen\r\n"
			+ "tanken\r\n"
			+ "tauschen\r\n"
			+ "teilen\r\n"
			+ "telefonieren\r\n"
			+ "testen\r\n"
			+ "tieferlegen\r\n"
			+ "tippen\r\n"
			+ "töten\r\n"
			+ "träumen\r\n"
			+ "trinken\r\n"
			+ "twittern\r\n"
			+ "üben\r\n"
			+ "überanstrengen\r\n"
			+ "überbacken\r\n"
			+ "umändern\r\n"
			+ "umhören\r\n"
			+ "unterbrechen\r\n"
			+ "unternehmen\r\n"
			+ "urteilen\r\n"
			+ "vakuumieren\r\n"
			+ "variieren\r\n"
			+ "verabreden\r\n"
			+ "verallgemeinern\r\n"
			+ "verbinden\r\n"
			+ "verderben\r\n"
			+ "vergeben\r\n"
			+ "verlangen\r\n"
			+ "vertragen\r\n"
			+ "vierteln\r\n"
			+ "vollziehen\r\n"
			+ "vorangehen\r\n"
			+ "vorausahnen\r\n"
			+ "vorbringen\r\n"
			+ "voten\r\n"
			+ "wachen\r\n"
			+ "wagen\r\n"
			+ "wählen\r\n"
			+ "wahren\r\n"
			+ "wallfahren\r\n"
			+ "wandern\r\n"
			+ "wärmen\r\n"
			+ "wässern\r\n"
			+ "weggehen\r\n"
			+ "weichen\r\n"
			+ "weitermachen\r\n"
			+ "werben\r\n"
			+ "wertschätzen\r\n"
			+ "wichteln\r\n"
			+ "widersprechen\r\n"
			+ "wiederholen\r\n"
			+ "wollen\r\n"
			+ "wurzeln\r\n"
			+ "zahlen\r\n"
			+ "zahnen\r\n"
			+ "zappeln\r\n"
			+ "zaubern\r\n"
			+ "zeichnen\r\n"
			+ "zelten\r\n"
			+ "zerdrücken\r\n"
			+ "zeugen\r\n"
			+ "ziehen\r\n"
			+ "zieren\r\n"
			+ "zischen\r\n"
			+ "zivilisieren\r\n"
			+ "zubereiten\r\n"
			+ "zucken\r\n"
			+ "zudecken\r\n"
			+ "zurückweichen\r\n"
			+ "zusammenleben\r\n"
			+ "zustoßen\r\n"
			+ "zwingen";
	
	/**
	 * Comma-separated nouns in three concatenated groups. Each group except the last ends with ","
	 * so that joining them does not merge two nouns. An entry listed more than once becomes a
	 * separate array element each time, which makes it more likely to be picked.
	 */
	private static final String NOUNS_TEMPLATE = "Anruf, Anzug, Apfel, April, Arm, Arzt, August, Ausweis, Bahnhof, Balkon, Baum, Berg, Beruf, Bildschirm, Bus, Computer, Dezember, Dienstag, Durst, Drucker, Eintrittskarte, Einwohner, Fahrschein, Februar, Fernseher, Finger, Flughafen, Flur, Frühling, Füller, Fuß, Fußboden, Garten, Gast, Geburtstag, Hafen, Hamburger, Herbst, Herr, Himmel, Hut, Hunger, Januar, Juli, Juni, Kaffee, Kakao, Keller, Kellner, Kleiderhaken, Koch, Kognak, Kuchen, Kugelschreiber, Kuchen, Kunde, Laden, Lehrer, Locher, Löffel, Mai, März, Mann, Markt, Marktplatz, Monitor, Name, November, Oktober, Opa, Park, Pass, Passant, Platz, Projektor, Pullover, Radiergummi, Regen, Rock, Schinken, Schlüssel, Schnaps, Schnee, Schrank, September, Sessel, Sommer, Star, Strumpf, Stuhl, Supermarkt, Tag, Tee, Teppich, Test, Tisch, Tourist, Urlaub, Vater, Wagen, Wein, Wind, Winter, Wunsch, Zeiger, Zucker, Zug, Zuschauer,"
	+ "Adresse, Apfelsine, Apotheke, Bank, Bankkarte, Bedienung, Beschreibung, Bestellung, Bibliothek, Bluse, Brille, Brücke, City, Cola, Decke, Diskette, Dolmetscherin, Dose, Dusche, Eile, Einladung, Etage, Fahrkarte, Festung, Fotografie, Frage, Funktion, Gabel, Garage, Gardine, Gasse, Gitarre, Größe, Hilfe, Hose, Hütte, Information, Kasse, Kassette, Kirche, Krawatte, Kreditkarte, Kreide, Küche, Kultur, Lampe, Landkarte, Landschaft, Mandarine, Maschine, Maus, Milch, Mutter, Mütze, Nachricht, Nacht, Nase, Natur, Nummer, Oma, Oper, Ordnung, Pause, Pflanze, Pizza, Polizistin, Post, Postkarte, Prüfung, Reparatur, Reservierung, Sache, Sahne, Schule, Sehenswürdigkeit, SMS, Socke, Sonne, Straße, Straßenbahn, Tasche, Tasse, Toilette, Torte, U-Bahn, Überraschung, Übung, Uhr, Umwelt, Universität, Verbindung, Wand, Wanderung, Welt, Werbung, Werkstatt, Wirtschaft, Woche, Wurst, Zeitung,"
	+ "Auge, Auto, Bad, Bein, Bett, Bier, Bild, Brötchen, Buch, Café, Einkaufszentrum, Fahrrad, Fest, Flugzeug, Foto, Fräulein, Frühstück, Gefühl, Gemüse, Geschäft, Glas, Gleis, Handy, Haus, Heft, Hemd, Hotel, Huhn, Kännchen, Internet, Kind, Kino, Kleid, Klo, Leben, Mädchen, Messer, Motorrad, Museum, Radio, Regal, Restaurant, Schiff, Schnitzel, Sofa, Spiel, Steak, Stück, Taxi, Telefon, Theater, Ticket, Tonbandgerät, Warenhaus, Wasser, Wetter, Wunder";
}
