#!/bin/sh
# Starts setup the way its install media does. It lays out the media image from the build (SETUP_MEDIA,
# default target/media): app/class (the program and en.prop), app/image, app/help, app/doc, and the
# stand-in media of stubs/media with its Java pieces packed into jars. It writes what the media's
# launcher prepared before Java starts, /tmp/linpci.txt (this machine's PCI ids) and /tmp/prop.txt
# (the system id: SYSTEM_ID, default stubs/systemid), then runs setupClass in <media>/app/class with
# the browser stand-in first on PATH. SETUP_LAYOUT_ONLY=1 stops after the layout.
here=$(cd "$(dirname "$0")" && pwd)
media=${SETUP_MEDIA:-$here/target/media}
[ -d "$here/target/classes" ] || (cd "$here" && mvn -q -DskipTests compile) || exit 1
mkdir -p "$media/linux/uninstall/uninstall" "$media/.installer"
# -u keeps what a test changed in its media copy
cp -ru "$here/src/main/media/." "$here/stubs/media/." "$media/"
rm -rf "$media/app/class" && cp -r "$here/target/classes" "$media/app/class"
inst="$media/.installer"
src="$here/stubs/installer/tools/install/JavaInstall.java"
class="$inst/tools/install/JavaInstall.class"
if [ ! -f "$class" ] || [ "$src" -nt "$class" ]; then
	javac -nowarn -cp "$here/target/classes" -d "$inst" "$src" 2>/dev/null || exit 1
fi
piece() {
	printf 'Piece-Label: %s\nPiece-Id: %s\n' "$3" "$4" > "$inst/manifest"
	jar cfm "$media/linux/$1/$2" "$inst/manifest" -C "$inst" tools
}
piece java javainst.jar Java 7
piece iws iws.jar IWS 8
piece omacore omacore.jar OMACORE 9
piece omhip omhip.jar OMHIP 10
piece diags diags.jar oldiags 5
piece uninstall uninst.jar Uninstall 3
# the uninstall piece puts the program itself into <installdir>/uninstall
(cd "$here/target/classes" && jar cf "$media/linux/uninstall/uninstall/setup.jar" .)
cp "$here/target/classes/en.prop" "$media/linux/uninstall/uninstall/" && cp -r "$media/app/image" "$media/linux/uninstall/uninstall/"
[ "$SETUP_LAYOUT_ONLY" = 1 ] && exit 0
if [ -r /proc/bus/pci/devices ]; then
	awk '{ print substr($2, 1, 4) ":" substr($2, 5, 4) }' /proc/bus/pci/devices
else
	lspci -n | awk '{ print $3 }'
fi > /tmp/linpci.txt
echo "system.id=${SYSTEM_ID:-$(cat "$here/stubs/systemid")}" > /tmp/prop.txt
PATH="$here/stubs/bin:$PATH"
export PATH
# SETUP_MAIN lets the tests run their driver of the window (with CLASSPATH) in place of setupClass
cd "$media/app/class" && exec java ${SETUP_MAIN:-setupClass} "$@"
