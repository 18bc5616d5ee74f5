# Stand-in for the install media's network-start agent install ($1 i or u, $2 cfg or nocfg): copies
# this folder under the destination that setup recorded in the install database, keeps its
# arguments, and records the result and the uninstall command.
PATH=/usr/sbin:/usr/bin:/sbin:/bin
exec >/dev/null 2>&1
db=/etc/ominstal.db
dest=$(sed -n 's/^15\.installdrive=//p' $db)$(sed -n 's/^15\.installpath=//p' $db)/netstart
mkdir -p "$dest" && cp -r "$(dirname "$0")"/. "$dest" && echo "$1 $2" > "$dest/install.cfg"
printf 'NETSTARTAGENTS.uninstallstring=sh %s/uninstall.sh\nNETSTARTAGENTS.installationresult=pass\n' "$dest" >> $db
