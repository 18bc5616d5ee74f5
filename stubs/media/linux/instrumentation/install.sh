# Stand-in for the install media's instrumentation install: copies this folder under the destination
# that setup recorded in the install database, keeps the SNMP setting it is given (AllowSNMPSets=...),
# and records the result and the uninstall command. A file named "fail" beside it makes it fail.
PATH=/usr/sbin:/usr/bin:/sbin:/bin
exec >/dev/null 2>&1
db=/etc/ominstal.db
dir=$(dirname "$0")
if [ -e "$dir/fail" ]; then
	printf 'Instrumentation.installerrormsgid=3\nInstrumentation.installationresult=fail\n' >> $db
	exit 1
fi
dest=$(sed -n 's/^15\.installdrive=//p' $db)$(sed -n 's/^15\.installpath=//p' $db)/instrumentation
mkdir -p "$dest" && cp -r "$dir"/. "$dest" && echo "$1" > "$dest/snmp.cfg"
printf 'Instrumentation.uninstallstring=sh %s/uninstall.sh\nInstrumentation.installationresult=pass\n' "$dest" >> $db
